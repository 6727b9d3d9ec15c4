/*
 * Stores and reloads a student's answers to an activity in the resposta table, one row per
 * question. cadastrar flattens a Resposta's question-to-answer map into rows tagged with the
 * activity and login. buscar gathers those rows back into a new Resposta.
 */
package br.dsc.upe.poli.dao;

import br.dsc.upe.poli.banco.ConexaoFactory;
import br.dsc.upe.poli.basicas.Resposta;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;

public class RespostaAlunoDAO implements AutoCloseable {

	private Connection connection = new ConexaoFactory().getConexao();

	public RespostaAlunoDAO() throws ClassNotFoundException, SQLException {

	}

	// A conexão é só deste DAO: quem o cria o fecha, num try-with-resources.
	@Override
	public void close() throws SQLException {
		connection.close();
	}

	public void cadastrar(Resposta resposta) throws SQLException {
				
		// One statement is prepared once and rebound for every entry, and executeUpdate runs once
		// per question. The map must be non-null; an empty map writes no rows.
		PreparedStatement stmt = this.connection.prepareStatement("INSERT INTO resposta "
				+ "(atividade, login, pergunta, resposta ) VALUES (?,?,?,?)");
		
		
		HashMap<String,String> perguntas_respostas = resposta.getPerguntas_respostas();
		Iterator<String> iterator = perguntas_respostas.keySet().iterator();
		while(iterator.hasNext()){
			String pergunta = iterator.next();
			stmt.setString(1,resposta.getNomeAtividade());
			stmt.setString(2,resposta.getLogin());
			stmt.setString(3,pergunta);
			stmt.setString(4,perguntas_respostas.get(pergunta));
			stmt.executeUpdate();			
		}
		stmt.close();
	}

	/**
	 * Only the login and activity name are read from the argument. The result is a new Resposta
	 * with a fresh map, so an unknown pair gives an empty map rather than null. If two rows share
	 * a question, the last one read is kept.
	 */
	public Resposta buscar(Resposta resposta) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("SELECT pergunta, resposta FROM resposta "
				+ "WHERE login = ? AND atividade = ?");
		stmt.setString(1, resposta.getLogin());
		stmt.setString(2, resposta.getNomeAtividade());
		ResultSet rs = stmt.executeQuery();
		HashMap<String,String> perguntas_respostas = new HashMap<String,String>();
		while (rs.next()) {
			perguntas_respostas.put(rs.getString("pergunta"), rs.getString("resposta"));
		}
		stmt.close();
		rs.close();
		return new Resposta(resposta.getLogin(), resposta.getNomeAtividade(), perguntas_respostas);
	}
}
