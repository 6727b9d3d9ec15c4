package algoritmos;

import bravemex.IFatoracao;

import java.math.BigInteger;
import java.util.Random;

public class Pollardp implements IFatoracao{
	private long numero;
	
	public Pollardp(long numero) {
		super();
		this.numero = numero;
	}
	
	@Override
	public String fatora(){
		
		String retorno = "";
		retorno += "-----------POLLARD(P-1)------------"+"</br>";
		// Num primo todo mdc dá 1 ou o número e o laço abaixo não teria fim.
		if(BigInteger.valueOf(this.numero).isProbablePrime(50)){
			retorno += this.numero + " é primo!" + "</br>";
			retorno+="-----------------------------------"+"</br>";
			return retorno;
		}

		long semente = System.currentTimeMillis();

		Random random = new Random(semente);

		int k = 0;

		BigInteger fatorial = BigInteger.ZERO;

		//escolhendo base a.
		long a = 0;
				
		long d = 0;
		int itera = 0;
		// escolhendo k no intervalo(0-300), ou seja k < 300.
		do{
			// Draws k from 0..299 and uses k! as the exponent.
			k = random.nextInt(300);

			// k inicial e sua fatorial.
			fatorial = Metodos.fatorial(k);

			while(true){

				itera += 1;

				//escolhendo base a em 2..n-2: as bases 0 e 1 dão mdc igual ao próprio número.
				a = 2 + random.nextInt((int) this.numero - 3);

				// A base sharing a factor with numero already yields a divisor, so the power step
				// is skipped.
				d = Metodos.mdc(a, this.numero);
				if(d > 1){
					retorno += d + " é um fator de "+this.numero+" " + itera + " ITERAÇÕES!"+ "</br>";
					break;
				}

				// a^(k!) - 1, com a potência tomada mod numero
				long aux = BigInteger.valueOf(a).modPow(fatorial, BigInteger.valueOf(this.numero)).longValue()-1;

				// se aux mod n possui mdc com n diferente de 1.
				 d = Metodos.mdc(aux, this.numero);
				 
				if(d >1 && d <this.numero){
					retorno += d + " é fator de "+ this.numero + " " + itera + " ITERAÇÕES!" + "</br>";
						break;	
					}else{
						// mdc 1 ou o próprio número: este k! não serve; o laço de fora sorteia outro k.
						break;
					}
				}
		}while(d==1 || d==this.numero);
			
		retorno+="-----------------------------------"+"</br>";
			return retorno;
	}
}
