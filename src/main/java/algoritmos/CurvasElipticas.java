package algoritmos;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CurvasElipticas {

	private int a;
	private int x1;
	private int y1;
	private long b;
	private int numero;
	private long expoente; //número sorteado até 100 para o teste
	private List<Par> pares;

	public CurvasElipticas(int numero) {
		this.numero = numero;
		pares = new ArrayList<Par>();
	}

	public void setParametros() {

		long semente = System.nanoTime();

		// Cada chamada sorteia outra curva e outro ponto: com a mesma curva fatora tentaria sempre
		// o mesmo caminho.
		Random random = new Random(semente);
		
		a=random.nextInt(numero);
		x1=random.nextInt(numero);
		y1=random.nextInt(numero);

	}

	public long escolhaExpoente() {
		long semente = System.nanoTime();

		// A seed from the clock gives each of fatora's retries another exponent.
		Random random = new Random(semente);
		this.expoente = random.nextInt(100);

		return this.expoente;
	}
	
	/**
	 * Brute-force search for j with n*j mod mod equal to 1; returns 0 when no inverse exists, e.g.
	 * n=3, mod=7 gives 5.
	 */
	public double inverso(double n, double mod) {
		double d = 0, valor = 0;

		for (int j = 0; j < mod; j++) {
			d = ((n * (j)) % mod);
			if (d == 1) {
				valor = j;

				break;
			}
			if (j == mod - 1) {
				System.out.println("Não foi possível calcular inverso");
			}
		}
		return valor;

	}
	
	public boolean verificaInverso(double n, double mod){
		double d = 0;
		for(int j=0; j<mod; j++){
			d = ((n*(j))%mod);
			if(d==1){
				return true;
			}
		}
		return false;
	}
	
	public boolean duplicaPontos(double x1, double y1, double a, long numero, int tamanho){
		int i=0;
		System.out.println(x1+","+y1);
		for(i=0; i<tamanho; i++){
			if(verificaInverso(2*y1, numero)==false){
				System.out.println("Não é possivel calcular o inverso");
				// fatora tira o mdc de 2*y1 deste ponto.
				this.y1 = (int) y1;
				break;
			}
			// Tangent slope for doubling on y^2 = x^3 + a x + b, computed in doubles, so large
			// moduli lose exactness.
			double lambda = (((3*Math.pow(x1, 2)+a))*inverso((2*y1), numero))%numero;
			
			double x = (Math.pow(lambda, 2)-(2*x1))%numero;
			
			// Java's % keeps the dividend's sign, so negative remainders are shifted into the
			// range 0 to numero-1.
			if(x<0)
				x=numero+x;
			
			double y = ((lambda*(x1-x))-y1)%numero;
			
			 if(y<0)
				 y=numero+y;
			x1 = x;
			y1 = y;
			System.out.println(x1+","+y1);
		}
		
		// Duplicar tudo sem achar 2*y1 sem inverso é falha: fatora tenta outra curva.
		if(i==tamanho){
			System.out.println("kkk");
			return false;
		}
		System.out.println("fff");
		return true;
		
	}
	public  List<Integer> toBinary(BigInteger decimal){
		List<Integer> binarios = new ArrayList<Integer>();
		//Laço de repetição executado até que o decimal se transforme em 0
		//A condiçãoo faz a execução do bloco while enquanto o decimal for diferente de 0
		while (decimal.signum() != 0){
			//Armazena os restos da divisão
			int resto = decimal.testBit(0) ? 1 : 0;
			binarios.add(resto);
			
			//divide o número decimal por dois e trunca o resultado
			decimal = decimal.shiftRight(1);
		}
		return binarios;
	}
	public void fatora(){
		long c = 0;
		long mdc =1;

		while (true) {
			
			this.setParametros();
			// b is chosen so the starting point (x1, y1) lies on the curve; taken mod numero, so
			// that delta fits in a long.
			b = (long) (Math.pow(y1, 2) - (Math.pow(x1, 3)) - (a * x1)) % numero;

			long delta = (long) (4*(Math.pow(a, 3)) + 27*(Math.pow(b, 2)));
			mdc=Metodos.mdc(delta, numero);
			
			if (mdc == numero) {
				// A gcd equal to numero means the discriminant is a multiple of it; the curve is
				// retried.
				continue;
			}
			
			if (mdc > 1 && mdc < numero ) {
				System.out.println(mdc + " é um divisor de " + numero);
				return;
			}else {
				BigInteger fatorial=Metodos.fatorial(this.escolhaExpoente());
				List<Integer> binarios = this.toBinary(fatorial);
				
				if(!duplicaPontos(x1, y1, a, numero, binarios.size())){
					continue;
				}
				long y = 2*y1;
				c = Metodos.mdc(y, numero);
				
				if(c>=numero){
					continue;
				}
				System.out.println(c + " é fator de " + numero);
				if (c < numero) {
					break;
				} else if (c == numero) {
					continue;
				}
			}
		}
		System.out.println(c + " é fator de " + numero);
	}

	public void setX1(int x1) {
		this.x1 = x1;
	}

	public void setY1(int y1) {
		this.y1 = y1;
	}

	

}
