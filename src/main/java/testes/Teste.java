/*
 * Holds scratch routines for the factoring code: a Euclid GCD, a brute-force modular inverse
 * search and one elliptic-curve point-doubling step, plus a main that factors a fixed number with
 * Fermat. calculos relies on verificaInverso and inverso, which both scan j from 0 up to mod, so
 * their cost grows linearly with the modulus.
 */
package testes;

import algoritmos.Fermat;
import algoritmos.TrialDivision;

import bravemex.IFatoracao;

public class Teste {
	/**
	 * Funcao para achar o MDC entre dois numeros.
	 * @param <b>dividendo </b> - numero inteiro
	 * @param <b>divisor </b> - numero inteiro 
	 */
	public static void mdc(long dividendo, long divisor) {

		// Euclid's algorithm: mdc(48, 18) gives remainders 12, 6 and 0, then prints 6. A zero
		// divisor throws ArithmeticException at the first %.
		long resto = dividendo % divisor;
		while(resto!=0) {
			dividendo=divisor;
			divisor=resto;
			resto = dividendo % divisor;
		}
		System.out.println(divisor);
	}
	public static double inverso(double n,double mod) {
		double d = 0,valor = 0;
		// Tries each j below mod until n·j leaves remainder 1, so inverso(3, 7) stops at j = 5
		// because 15 % 7 = 1. It returns 0 when no inverse exists.
		for(int j=0;j<mod;j++) {
			d = (n*j)%mod;
			if(d == 1) {
				valor = j;
				break;
			}
		}
		return valor;
	}
	public static boolean verificaInverso(double n,double mod) {
		double d = 0;
		for(int j=0;j<mod;j++) {
			d = (n*j)%mod;
			if(d == 1){
				return true;
			}
		}
		return false;
	}
	public static void calculos(double x1,double y1,double a,double mod) {
		double lambda = 0,x = 0,y=0;
		if(verificaInverso(2*y1, mod)) {
			// Tangent slope for doubling (x1, y1) on y² = x³ + a·x + b, followed by x = λ² − 2·x1
			// and y = λ·(x1 − x) − y1.
			lambda = ((3*Math.pow(x1, 2))+a)*inverso(2*y1, mod);
			lambda = lambda%mod;
			x = Math.pow(lambda, 2) - 2*x1;
			x = x%mod;
			y = lambda*(x1-x)-y1;
			y = y%mod;
			System.out.println("LAMBDA////////"+lambda);
			System.out.println("  X  ////////"+x);
			System.out.println("  Y  ////////"+y);
		}else {
			System.out.println("N\u00e3o foi poss\u00edvel realizar alguma opera\u00e7\u00e3o");
		}
	}

	public static void main(String[] args) {

		long numero = 1111111111;
		// Fermat is used through the IFatoracao interface, and the result of fatora is discarded
		// here.
		IFatoracao metodo = new Fermat(numero);
		metodo.fatora();
		new TrialDivision(numero);
	}

}
