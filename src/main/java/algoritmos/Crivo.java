/*
 * Builds a list of (numero-1)/2 entries, each 1.0 after iniciaLista, which must run before crivar;
 * crivar then prints, one line per index i, the entries whose remainder by i is zero.
 */
package algoritmos;

import java.util.ArrayList;
import java.util.List;

public class Crivo {

	private double numero;
	private List<Double> impares;
	
	public Crivo(int numero){
		this.numero=numero;
		// The argument is only an initial capacity; iniciaLista fills the (numero-1)/2 entries.
		impares=new ArrayList<Double>((numero-1)/2);
		
		
	}

	public void iniciaLista(){
		
		// The cast truncates numero-1 before the integer halving, so numero 10 gives 9/2 = 4
		// entries.
		for (int i = 0; i < (int) (numero-1)/2; i++) {
			impares.add(1.0);
		}
	}
	
	public void crivar(){
		for (double i = 0; i < impares.size(); i++) {
			for (int j = 0; j < impares.size(); j+=1) {
				if(impares.get(j)%i==0){
					System.out.print(impares.get(j)+",");
				}
			}
			System.out.println();
		}
	}

}
