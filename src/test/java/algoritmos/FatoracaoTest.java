/*
 * Checks the factoring classes through their text output: each IFatoracao must report a proper
 * factor of a composite and must recognise a prime, and the helpers in ECM and Metodos must return
 * the expected values. CurvasElipticas and Crivo print to the console, so they are checked by
 * redirecting System.out into a buffer, which is restored in finally.
 */
package algoritmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bravemex.IFatoracao;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class FatoracaoTest {

	/** O primeiro número depois do cabeçalho é um fator próprio de numero. */
	private static String assertFator(long numero, IFatoracao metodo) {
		// Takes the first run of digits after "</br>" as the factor, so each output must place its
		// factor there. The factor must lie strictly between 1 and numero and divide it, and the
		// whole text is returned so callers can check more.
		String retorno = metodo.fatora();
		Matcher m = Pattern.compile("</br>(\\d+)").matcher(retorno);
		assertTrue(retorno, m.find());
		long fator = Long.parseLong(m.group(1));
		assertTrue(retorno, fator > 1 && fator < numero);
		assertEquals(retorno, 0, numero % fator);
		return retorno;
	}

	@Test
	public void cadaMetodoAchaUmFatorDeUmComposto() {
		// 10403 is 101 times 103, so each method must print one of these two.
		assertFator(10403, new TrialDivision(10403));
		assertFator(10403, new Fermat(10403));
		assertFator(10403, new Pollard(10403));
		assertFator(10403, new ECM(10403));
		// 65537 - 1 = 2^16 divide k! para k >= 18; 32603 - 1 = 2 * 16301 não: o mdc de a^(k!) - 1 dá 65537.
		assertTrue(assertFator(65537L * 32603, new Pollardp(65537L * 32603)).contains("65537 é fator de"));
		// Fermat não acha quadrado para números da forma 4m+2.
		assertTrue(new Fermat(10).fatora().contains("2, 5 são fatores de 10"));
	}

	@Test(timeout = 60000)
	public void cadaMetodoDizQueUmPrimoEhPrimo() {
		// 101 is prime, so every method must say so; the timeout fails the test after 60 seconds
		// if a method keeps looping.
		for (IFatoracao metodo : new IFatoracao[] { new TrialDivision(101), new Fermat(101), new Pollard(101),
				new Pollardp(101), new ECM(101) }) {
			assertTrue(metodo.fatora().contains("101 é primo"));
		}
		// Acima de 2^53, i² em double arredonda e um quase-quadrado passava por quadrado.
		assertTrue(new Fermat(190000021).fatora().contains("190000021 é primo"));
	}

	@Test
	public void duplicaPontosFalhaSeDuplicaTudoEParaNoPontoSemInverso() {
		ECM ecm = new ECM(15);
		assertFalse(ecm.duplicaPontos(1, 1, 1, 15, 1));
		// 2 * 5 = 10 não tem inverso módulo 15
		assertTrue(ecm.duplicaPontos(1, 5, 1, 15, 1));
		// 20! is about 2.43e18, which lies between 2^61 and 2^62, so its binary expansion has 62
		// digits.
		assertEquals(62, ecm.toBinary(Metodos.fatorial(20)).size());
	}

	@Test(timeout = 60000)
	public void curvasElipticasECrivoTerminam() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream saida = new ByteArrayOutputStream();
		System.setOut(new PrintStream(saida, true, "UTF-8"));
		try {
			// 187 is 11 times 17, and the assertion below accepts either factor in either message
			// form.
			new CurvasElipticas(187).fatora();
			Crivo crivo = new Crivo(11);
			crivo.iniciaLista();
			crivo.crivar();
		} finally {
			System.setOut(console);
		}
		String impresso = saida.toString("UTF-8");
		assertTrue(impresso.contains("11 é fator de 187") || impresso.contains("17 é fator de 187")
				|| impresso.contains("11 é um divisor de 187") || impresso.contains("17 é um divisor de 187"));
		assertTrue(impresso.endsWith("1.0,1.0,1.0,1.0,1.0,\n\n\n\n"));
	}

	@Test
	public void mdcEFatorial() {
		assertEquals(6, Metodos.mdc(12, 18));
		assertEquals(1, Metodos.mdc(10403, 32));
		assertEquals(BigInteger.ONE, Metodos.fatorial(0));
		assertEquals(BigInteger.valueOf(120), Metodos.fatorial(5));
		assertEquals(new BigInteger("51090942171709440000"), Metodos.fatorial(21));
	}

	@Test(expected = ArithmeticException.class)
	public void mdcComDivisorZeroFalha() {
		Metodos.mdc(5, 0);
	}
}
