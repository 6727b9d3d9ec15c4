package algoritmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bravemex.IFatoracao;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class FatoracaoTest {

	/** O primeiro número depois do cabeçalho é um fator próprio de numero. */
	private static void assertFator(long numero, IFatoracao metodo) {
		String retorno = metodo.fatora();
		Matcher m = Pattern.compile("</br>(\\d+)").matcher(retorno);
		assertTrue(retorno, m.find());
		long fator = Long.parseLong(m.group(1));
		assertTrue(retorno, fator > 1 && fator < numero);
		assertEquals(retorno, 0, numero % fator);
	}

	@Test
	public void cadaMetodoAchaUmFatorDeUmComposto() {
		assertFator(10403, new TrialDivision(10403));
		assertFator(10403, new Fermat(10403));
		assertFator(10403, new Pollard(10403));
		assertFator(10403, new ECM(10403));
		// Pollard(p-1) sorteia a base em 0..n-1, e a base 0 dá o próprio n: num n maior isso é raro.
		assertFator(1022117, new Pollardp(1022117));
	}

	@Test
	public void trialEFermatDizemQueUmPrimoEhPrimo() {
		assertTrue(new TrialDivision(101).fatora().contains("101 é primo"));
		assertTrue(new Fermat(101).fatora().contains("101 é primo"));
	}

	@Test
	public void mdcEFatorial() {
		assertEquals(6, Metodos.mdc(12, 18));
		assertEquals(1, Metodos.mdc(10403, 32));
		assertEquals(1, Metodos.fatorial(0));
		assertEquals(120, Metodos.fatorial(5));
		assertEquals(2432902008176640000L, Metodos.fatorial(20));
	}

	@Test(expected = ArithmeticException.class)
	public void mdcComDivisorZeroFalha() {
		Metodos.mdc(5, 0);
	}
}
