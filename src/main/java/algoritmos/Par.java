package algoritmos;

/**
 * Tipo dos elementos de CurvasElipticas.pares, que nada lê nem grava.
 */
public class Par {

}
