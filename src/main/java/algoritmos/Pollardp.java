package algoritmos;

import bravemex.IFatoracao;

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

		long semente = System.currentTimeMillis();

		Random random = new Random(semente);

		int k = 0;

		long fatorial = 0;

		//escolhendo base a.
		long a = 0;
				
		long d = 0;
		// escolhendo k no intervalo(0-300), ou seja k < 300.
		do{
			// Draws k from 0..299 and uses k! as the exponent.
			k = random.nextInt(300);

			// k inicial e sua fatorial.
			fatorial = Metodos.fatorial(k);

			int itera = 0;
			while(true){

				itera += 1;

				//escolhendo base a.
				a =random.nextInt((int) this.numero);

				// A base sharing a factor with numero already yields a divisor, so the power step
				// is skipped.
				if(Metodos.mdc(a, this.numero) > 1){
					retorno += Metodos.mdc(a, numero) + " é um fator de "+this.numero+" " + itera + " ITERAÇÕES!"+ "</br>";
					break;
				}

				// a^(k!) - 1
				long aux = (long) Math.pow(a, fatorial)-1;

				// se aux mod n possui mdc com n diferente de 1.
				 d = Metodos.mdc(aux, this.numero);
				 
				if(d >1 && d <this.numero){
					retorno += d + " é fator de "+ this.numero + " " + itera + " ITERAÇÕES!" + "</br>";
						break;	
					}else if(d == this.numero){
					}
				}
		}while(d==1);
			
		retorno+="-----------------------------------"+"</br>";
			return retorno;
	}
}
