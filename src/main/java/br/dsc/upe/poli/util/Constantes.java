/*
 * Shared constants for the local PostgreSQL connection and for the base folders of student and
 * activity files.
 */
package br.dsc.upe.poli.util;

public class Constantes {
	
	public static final String url = "jdbc:postgresql://localhost:5433/tcc";

	public static final String driverPostgres = "org.postgresql.Driver";
	public static final String userName = "postgres";
	public static final String password = "CHANGE_ME";
	
	/**
	 * Both folders end with a slash, so a file name can be appended directly.
	 */
	public static final String diretorioALUNO = "F:/jspTeste/alunos/";
	public static final String diretorioATIVIDADES = "F:/jspTeste/atividadesCadastradas/";
	
}
