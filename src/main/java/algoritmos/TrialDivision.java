package algoritmos;

import bravemex.IFatoracao;

public class TrialDivision implements IFatoracao{
	
	double numero;
	
	public TrialDivision(double n) {
		numero = n;
	}
	
	@Override
	public String fatora() {
		
		String retorno = "";
		
		retorno += "-----------------TRIAL----------------"+"</br>";

		// Each divisor from 2 upward, below the number itself, is tried; the first exact quotient
		// is reported with its cofactor. The number 2 reaches only the prime check.
		for (long menorFator = 2; menorFator <= this.numero; menorFator = menorFator + 1) {
			if (menorFator < this.numero && (this.numero/menorFator%2 == 0 || this.numero/menorFator%2 == 1)) {
				retorno += menorFator + ", " + (this.numero/menorFator) + " é COMPOSTO "+menorFator+" ITERAÇÕES" + "</br>";
				break;
			}
			// Past the square root no smaller factor remains, so the number is reported prime.
			if (menorFator > Math.sqrt(this.numero)) {
				retorno += (long) this.numero + " é primo! "+ "</br>";
				break;
			}
		}
		retorno += "--------------------------------------"+"</br>";
		return retorno;
	}
}
