package algoritmos;

import bravemex.IFatoracao;

/**
 * Algoritmo de fatoração de Fermat.
 */
public class Fermat implements IFatoracao{
	
	long numero;
	
	public Fermat(long n) {
		this.numero = n;
	}
	
	/**
	 * Procura i tal que i² - numero seja quadrado perfeito, a partir da raiz quadrada de numero.
	 */
	@Override
	public String fatora(){
		// Fermat search: for N = 15, floor(sqrt) is 3, i = 4 gives sqrt(16-15) = 1, so 5 and 3 are
		// reported.
		String retorno = "";
		long i = 0;
		
		retorno +="------------FERMAT----------------"+"</br>";

		long a  = (long) Math.floor(Math.sqrt(numero));
		// i² - numero nunca é quadrado quando numero = 4m+2: o fator 2 sai direto.
		if (this.numero % 4 == 2 && this.numero > 2) {
			retorno += 2 + ", " + (this.numero / 2) + " são fatores de " + this.numero + "</br>";
		// A perfect square is reported as its root without searching.
		} else if (this.numero != Math.pow(a, 2)) {								// verificação pricipal do método -> (N é quadrado perfeito?)
		for (i = a+1; i < (this.numero + 1) / 2; i=i+1) {
			double teste = Math.sqrt((Math.pow(i, 2)) - this.numero);	// descubrindo o valor do teste(Caso for inteiro ok neste método).
			// Em double i² perde dígitos acima de 2^53; a conta em long confirma a raiz inteira.
			if ((long) teste * (long) teste == i * i - this.numero) {						// produto notável
				retorno += (i + teste) + ", " + (i - teste) + " são fatores de " + this.numero + "</br>";//imprime o produto do teste
				break; // fim de fatoração.
			}
		}
		}else{
			retorno +="a = " + a + "é um fator de " + this.numero +"</br>";
		}
		
		// Reaching (numero+1)/2 means no i gave a square.
		if (i == ((this.numero + 1) / 2)) {
			
			retorno+= this.numero +" é primo!" + "</br>";
		}
			retorno+="----------------------------------";
		
		return retorno;
	}
	
	public double getNumero() {
		return numero;
	}
	
	public void setNumero(long numero) {
		this.numero = numero;
	}
}
