package algoritmos;

import bravemex.IFatoracao;

import java.math.BigInteger;
import java.util.Random;

public class Pollard implements IFatoracao{
	
	private int numero;
	public Pollard(int numero) {
		super();
		this.numero = numero;
	}
	
	@Override
	public String fatora(){
		String retorno = "";
		
		retorno+="------------rho POLLARD--------------"+"</br>";
		// Num primo todo ciclo fecha com mdc igual ao número e o laço abaixo não teria fim.
		if(BigInteger.valueOf(numero).isProbablePrime(50)){
			retorno+= numero + " é primo!" + "</br>";
			retorno+="-------------------------------------"+"</br>";
			return retorno;
		}
		// Seeding from the clock gives a different start and iteration count each run.
		long semente = System.currentTimeMillis();
		
		Random random = new Random(semente);

		int i = 0;

		// calculando o primeiro valor.
		long x0 = random.nextInt(numero - 1);

		long y = x0;

		long k = 2;

		long d = 0;

		long x1 = 0;

		int itera = 0;
		
		// x(i+1) = x(i)² - 1  
		while (true) {
			
			itera +=1;
			
			i=i+1;

			// Em long, x0² é exato: x0 < numero, que é um int.
			x1 = (x0*x0-1)%numero;
			
			// mdc entre Y e x(i+1), para verificar se faz parte do ciclo.
			d = Metodos.mdc(Math.abs(y-x1), numero);
			
			x0 = x1;

			// caso individuo faz  parte do número e não tenha dado uma volta inteira.
			if (d != 1 && d != numero) {
				retorno+= d + " é divisor de "+ numero +  " " + itera + " ITERAÇÕES!"+ "</br>";
				retorno+="-------------------------------------"+"</br>";
				return retorno;
			}else if(d == numero){
				// O ciclo fechou sem fator: recomeça de outro ponto.
				x0 = random.nextInt(numero - 1);
				y = x0;
				i = 0;
				k = 2;
			}else if(i==k){
				y = x1;
				k = k*2;
			}
		}
	}
}
