package algoritmos;

import bravemex.IFatoracao;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ECM implements IFatoracao{

	private long a;
	private long x1;
	private long y1;
	private long b;
	private long delta;
	private long numero;
	private long k;
	private Random random;
	private long semente = System.currentTimeMillis();
	private List<Integer> binarios;

	public ECM(long numero) {
		super();

		this.random = new Random(semente);
		// The three random draws need numero of at least 3, since nextInt requires a positive
		// bound; a lands in 1..numero-2 and y1 in 1..numero-1.
		this.a = 1 + this.random.nextInt((int) numero-2);			//a -> funçao y²=x³+ax+b
		this.x1 = 1 + this.random.nextInt((int) numero-2);		//x1 -> coordenada do ponto x (1 ≤ x < n-1)
		this.y1 = 1 + this.random.nextInt((int) numero-1);		//y1 -> coordenada do ponto y (1 ≤ y < n)
		// b vem do ponto: (x1, y1) fica na curva y² = x³ + ax + b; tomado mod numero, delta cabe
		// num long.
		this.b = (long) ((Math.pow(y1, 2) - Math.pow(x1, 3) - a * x1) % numero);
		this.delta = (long) (4 * Math.pow(a, 3) + 27 * Math.pow(this.b, 2));
		// numero is stored only after delta and the draws, which read the constructor argument
		// rather than this field.
		this.numero = numero;
		this.k = random.nextInt(100);
		this.binarios = new ArrayList<Integer>();
	} 

	/**
	 * Picks another curve by moving a, x1 and y1 up by one and recomputing b and delta; k is
	 * redrawn in 0..99 from a fresh seed.
	 */
	public void setAll(){
		this.semente = System.currentTimeMillis();
		this.random = new Random(semente);
		this.a += 1;		
		this.x1 += 1;					
		this.y1 += 1;
		this.b = (long) ((Math.pow(y1, 2) - Math.pow(x1, 3) - a * x1) % numero);
		this.delta = (long) (4 * Math.pow(a, 3) + 27 * Math.pow(this.b, 2));
		this.k = random.nextInt(100);
	}
	
	public void incrementaK(){
		this.k++;
	}

	/**
	 * Bits come out least significant first; 6 gives [0, 1, 1], and 0 gives an empty list.
	 */
	public List<Integer> toBinary(BigInteger decimal){
		List<Integer> binarios = new ArrayList<>();
		while(decimal.signum() != 0){
			binarios.add(decimal.testBit(0) ? 1 : 0);
			decimal = decimal.shiftRight(1);
		}
		return binarios;
	}
	
	/**
	 * Linear search over every residue, so the cost grows with mod; true when some j gives n·j ≡
	 * 1.
	 */
	public boolean verificaInverso(double n, double mod){
		
		double d = 0;
		
		for (int j = 0; j < mod; j++) {
			d = (n * j) % mod;	
			if(d == 1){
				return true;
			}
		}
		return false;
	}

	/**
	 * Doubles the point tamanho times with the tangent slope (3x²+a)/(2y); the point where it
	 * stops goes back to the fields x1 and y1.
	 */
	public boolean duplicaPontos(double x1, double y1, double a, long numero, int tamanho){
		int i = 0;
		for(i = 0; i < tamanho; i++){
			// 2*y1 sem inverso módulo numero: interrompe a duplicação.
			if(!verificaInverso( 2 * y1 , numero)){
				System.out.println(2 * y1);
				break;
			}
			
			double lambda = (((3 * Math.pow(x1,2) + a) * inverso((2*y1), numero)) % numero);

			// coordenada x
			double x = (Math.pow(lambda, 2) - (2 * x1)) % numero;
			// x negativo, caso entre essa condiçao.
			if(x<0){
				x = numero + x;
			}
			// coordenada y
			double y = (lambda * (x1-x)-y1)%numero;

			// y negativo, caso entre essa condiçao.
			if(y<0){
				y = numero + y;
			}
			x1 = x;
			y1 =y;
		}
		this.x1 = (long) x1;
		this.y1 = (long) y1;
		// Duplicar tudo sem achar 2*y1 sem inverso é falha (outra curva); parar antes deixa em y1 o
		// ponto de que fatora tira o mdc.
		if(i==tamanho){
			return false;
		}
		return true;
	}
	
	/**
	 * Returns 0 when no inverse exists, so callers check verificaInverso first.
	 */
	public double inverso(double n, double mod){
		
		double d = 0;
		double valor = 0;
		
		for (int j = 0; j < mod; j++) {
			d = (n * j) % mod;	
			if(d == 1){
				valor = j;
				break;
			}
		}
		return valor;
	}

	@Override
	public String fatora(){
		
		String retorno = "";
		retorno += "----------------ECM-----------------------"+"</br>";

		// Num primo nenhuma curva dá fator e o laço abaixo não teria fim.
		if(BigInteger.valueOf(numero).isProbablePrime(50)){
			retorno += numero + " é primo!" + "</br>";
			retorno += "---------------------------------------" + "</br>";
			return retorno;
		}
		int itera =0;		
		// Loops until a factor is reported; every other branch changes the curve or k and tries
		// again.
		while(true){	
			itera++;
			// curva válida: mdc(DELTA, numero) == 1
			if(Metodos.mdc(this.delta,this.numero)==1){
				
				//instancia a fatorial de k.
				BigInteger fat = Metodos.fatorial(this.k);

				//retorna a representaçao binária de fat.
				this.binarios = toBinary(fat);

				//duplica pontos de acordo com binarios.
				if(!duplicaPontos(this.x1, this.y1, this.a, this.numero, this.binarios.size())){
					System.out.println("Escolhendo outra curva");
					this.setAll();
				}else if(Metodos.mdc(2*this.y1, numero)>1  && Metodos.mdc(2*this.y1, numero)<numero){
					retorno += Metodos.mdc(2*this.y1, numero) + " é fator de "+ numero + " " + itera + " ITERAÇÕES!" + "</br>";
					break;
				}else{
					setAll();
					incrementaK();
				}
			}else if( Metodos.mdc(delta, numero) == numero){
				System.out.println("Escolhendo outra curva");
				//reinicia as atribuiçoes do método com uma nova curva de ECM.
				this.setAll();
			}else{
				if(Metodos.mdc(delta, numero) > 1 && Metodos.mdc(delta, numero) < numero){
					retorno += Metodos.mdc(delta, numero) + " é fator de "+ numero + " " + itera + " ITERAÇÕES!" + "</br>";
					break;	
				}
			}						
		}
		retorno += "---------------------------------------" + "</br>";
		return retorno;
	}
}
