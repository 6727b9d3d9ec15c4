/*
 * Declares one operation, fatora, which returns its result as a String.
 */
package bravemex;

public interface IFatoracao {
	public String fatora();
}
