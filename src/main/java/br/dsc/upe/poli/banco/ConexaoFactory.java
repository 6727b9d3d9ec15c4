package br.dsc.upe.poli.banco;

import br.dsc.upe.poli.util.Constantes;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Abre conexões com o banco apontado por Constantes.
 */
public class ConexaoFactory {

	/**
	 * Opens a new connection on every call; the caller owns it and must close it, or the server
	 * session stays open.
	 */
	public Connection getConexao() throws ClassNotFoundException, SQLException {
		Class.forName(Constantes.driverPostgres);
		Properties propriedades = new Properties();
		propriedades.setProperty("user", Constantes.userName);
		propriedades.setProperty("password", Constantes.password);
		// Os DAOs passam números com setString (idade_aluno é INT); o servidor converte o texto.
		propriedades.setProperty("stringtype", "unspecified");
		return DriverManager.getConnection(Constantes.url, propriedades);
	}
}
