package algoritmos;

import java.math.BigInteger;

public class Metodos {
	
	//mdc de a e b
	public static long mdc(long dividendo,  long divisor){
		//Algoritmo de euclides para o cálculo do mdc
		
		//calcula o resto da divisão
		long resto=dividendo%divisor;
		
		//enquanto o resto não for zero
		while(resto!=0){
			// Euclid step; a zero divisor makes the first remainder throw ArithmeticException.
			dividendo=divisor;
			divisor=resto;
			resto=dividendo%divisor;
		}
		
		
		// quando o resto é 0 o divisor é o mdc
		return divisor;
	}
	
	public static BigInteger fatorial(long b){
		if(b<2){
			return BigInteger.ONE;
		}
		BigInteger fat = BigInteger.valueOf(b);
		// Loops until b reaches 2; BigInteger holds k! for the k up to 299 that the callers draw.
		while(b!=2){
			b=b-1;
			fat =fat.multiply(BigInteger.valueOf(b));
		}
		return fat;
	}
	 
}
