/*
 * Saves a user's topic profile as one row of the perfil table and reads it back as a list of
 * display labels. cadastrar copies all ten Perfil fields into their columns. buscarInteresses
 * checks each of the nine topic columns for the exact text "true" and collects the label of each
 * column that holds it.
 */
package br.dsc.upe.poli.dao;

import br.dsc.upe.poli.banco.ConexaoFactory;
import br.dsc.upe.poli.basicas.Perfil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class PerfilDAO implements AutoCloseable {
	
	private Connection connection = new ConexaoFactory().getConexao();

	public PerfilDAO() throws ClassNotFoundException, SQLException {

	}

	// A conexão é só deste DAO: quem o cria o fecha, num try-with-resources.
	@Override
	public void close() throws SQLException {
		connection.close();
	}

	/**
	 * The placeholders follow the column list, not the Perfil constructor order: educacao is bound
	 * third, impostos fourth, habitacao fifth.
	 */
	public void cadastrar(Perfil perfil) throws SQLException {
		PreparedStatement stmt = this.connection
				.prepareStatement("INSERT INTO perfil "
						+ "(login, meio_ambiente,educacao,impostos,habitacao, emprego, saude, globalizacao,violencia,economia) VALUES (?,?,?,?,?,?,?,?,?,?)");
		stmt.setString(1, perfil.getLogin());
		stmt.setString(2, perfil.getMeioAmbiente());
		stmt.setString(3, perfil.getEducacao());
		stmt.setString(4, perfil.getImpostos());
		stmt.setString(5, perfil.getHabitacao());
		stmt.setString(6, perfil.getEmprego());
		stmt.setString(7, perfil.getSaude());
		stmt.setString(8, perfil.getGlobalizacao());
		stmt.setString(9, perfil.getViolencia());
		stmt.setString(10, perfil.getEconomia());
		stmt.execute();
		stmt.close();

	}

	/**
	 * Labels always come out in the order of the checks below. A row where only educacao and saude
	 * hold "true" yields [Educação, Saúde]. The comparison is exact, so "TRUE" or "1" counts as
	 * not interested. Each topic column must be non-null, because equals is called on its value.
	 * With several rows for one login, labels repeat, and an unknown login gives an empty list.
	 */
	public ArrayList<String> buscarInteresses(String login) throws SQLException {
		PreparedStatement stmt = this.connection
				.prepareStatement("SELECT * FROM perfil WHERE login = ?");
		stmt.setString(1, login);
		ResultSet rs = stmt.executeQuery();
		ArrayList<String> interesses = new ArrayList<String>();

		while (rs.next()) {

			if (rs.getString("meio_ambiente").equals("true")) {
				interesses.add("Meio Ambiente");

			}
			if (rs.getString("educacao").equals("true")) {
				interesses.add("Educação");

			}
			if (rs.getString("impostos").equals("true")) {
				interesses.add("Impostos");

			}
			if (rs.getString("habitacao").equals("true")) {
				interesses.add("Habitação");

			}
			if (rs.getString("emprego").equals("true")) {
				interesses.add("Emprego");

			}
			if (rs.getString("saude").equals("true")) {
				interesses.add("Saúde");

			}
			if (rs.getString("globalizacao").equals("true")) {
				interesses.add("Globalização");

			}
			if (rs.getString("violencia").equals("true")) {
				interesses.add("Violência");

			}
			if (rs.getString("economia").equals("true")) {
				interesses.add("Economia");

			}
		}
		stmt.close();
		rs.close();
		return interesses;
	}

	
}
