/*
 * Declares an empty class in the database package, with no members.
 */
package br.dsc.upe.poli.banco;

public class Teste {

}
