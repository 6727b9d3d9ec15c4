/*
 * Persists activities in ATIVIDADES_TABLE, their expected answers in resposta_Esperada and the
 * links between logins and activities in ATIVIDADES_ALUNO, all over one connection owned by the
 * DAO. The activity name ties the three tables together. cadastrar writes it to the first two
 * tables, and associarAtividade and cadastraAtividadeInicial record it against a login.
 * listarAtividadesPorLogin followed by listarAtividades turns a login back into Atividade objects.
 * buscar, buscarLista and buscarC share one query that matches on related subject or on a name
 * prefix.
 */
package br.dsc.upe.poli.dao;

import br.dsc.upe.poli.banco.ConexaoFactory;
import br.dsc.upe.poli.basicas.Atividade;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class AtividadeDAO implements AutoCloseable {

	private Connection connection = new ConexaoFactory().getConexao();

	public AtividadeDAO() throws ClassNotFoundException, SQLException {

	}

	// A conexão é só deste DAO: quem o cria o fecha, num try-with-resources.
	@Override
	public void close() throws SQLException {
		connection.close();
	}

	/**
	 * The activity row goes in before its answers, so every answer row names an activity already
	 * stored. getPerguntas_respostas must not be null, since its keySet is iterated. An empty map
	 * stores the activity with no expected answers, and a map of two entries gives two answer
	 * rows.
	 */
	public void cadastrar(Atividade atividade) throws SQLException {
		PreparedStatement stmt = this.connection
				.prepareStatement("INSERT INTO ATIVIDADES_TABLE "
						+ "(nome_atividade, assuntoRelacionado, recurso,nivel,assunto) VALUES (?,?,?,?,?)");
		stmt.setString(1, atividade.getNomeAtividade());
		stmt.setString(2, atividade.getTopicoPrincipal());
		stmt.setString(3, atividade.getRecurso());
		stmt.setInt(4, atividade.getNivel());
		stmt.setString(5, atividade.getAssunto());                              
		stmt.execute();
		stmt.close();

		HashMap<String, String> perguntas_respostas = atividade.getPerguntas_respostas();

		Iterator<String> iterator = perguntas_respostas.keySet().iterator();
		while (iterator.hasNext()) {
			String pergunta = iterator.next();

			// A statement is prepared for each entry. Rows follow the HashMap's iteration order,
			// which Java leaves unspecified.
			PreparedStatement stmt1 = this.connection
					.prepareStatement("INSERT INTO resposta_Esperada "
							+ "(atividade, pergunta, resposta) VALUES (?,?,?)");
			stmt1.setString(1, atividade.getNomeAtividade());
			stmt1.setString(2, pergunta);
			stmt1.setString(3, perguntas_respostas.get(pergunta));
			stmt1.execute();
			stmt1.close();
		}

	}

	/**
	 * The name is both the new value and the WHERE key, so only assuntoRelacionado and recurso
	 * actually change. Nivel, assunto and the expected answers are left as they were.
	 */
	public void atualizar(Atividade atividade) throws SQLException {

		PreparedStatement stmt = this.connection
				.prepareStatement("UPDATE ATIVIDADES_TABLE "
						+ "SET nome_atividade = ? , "
						+ " assuntoRelacionado = ? , recurso = ? "
						+ "WHERE nome_atividade = ?");
		stmt.setString(1, atividade.getNomeAtividade());
		stmt.setString(2, atividade.getTopicoPrincipal());
		stmt.setString(3, atividade.getRecurso());
		stmt.setString(4, atividade.getNomeAtividade());

		stmt.executeUpdate();
		stmt.close();
	}

	/**
	 * Matches rows whose related subject equals the first argument or whose name starts with nome.
	 * For example, nome "Agua" becomes the pattern "Agua%". An empty nome becomes "%" and matches
	 * every row, while a null nome becomes "null%" through string concatenation. Each Atividade is
	 * built from the name, related subject and resource columns, and the list is returned under
	 * the key "ATIV".
	 */
	public HashMap<String, ArrayList<Atividade>> buscar(String assuntoRelacionado,
			String nome) throws SQLException {

		ArrayList<Atividade> atividades = new ArrayList<Atividade>();
		HashMap<String, ArrayList<Atividade>> ats = new HashMap<String, ArrayList<Atividade>>();

		PreparedStatement stmt = this.connection
				.prepareStatement("Select * from atividades_table where "
						+ "assuntoRelacionado = ? OR nome_atividade like ?");
		stmt.setString(1, assuntoRelacionado);
		stmt.setString(2, nome + "%");
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			Atividade atividade = new Atividade(
					rs.getString("nome_atividade"),
					rs.getString("assuntorelacionado"), rs.getString("recurso"));
			atividades.add(atividade);

		}
		stmt.close();
		ats.put("ATIV", atividades);
		return ats;
	}
	
	/**
	 * Runs the same query and builds the same objects as buscar, but returns the bare list instead
	 * of a map.
	 */
	public ArrayList<Atividade> buscarLista(String assuntoRelacionado,
			String nome) throws SQLException {

		ArrayList<Atividade> atividades = new ArrayList<Atividade>();
		PreparedStatement stmt = this.connection
				.prepareStatement("Select * from atividades_table where "
						+ "assuntoRelacionado = ? OR nome_atividade like ?");
		stmt.setString(1, assuntoRelacionado);
		stmt.setString(2, nome + "%");
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			Atividade atividade = new Atividade(
					rs.getString("nome_atividade"),
					rs.getString("assuntorelacionado"), rs.getString("recurso"));
			atividades.add(atividade);

		}
		stmt.close();
		return atividades;
	}
	
	/**
	 * Runs the same query but copies rows into a single Atividade. With several matches the last
	 * row read wins; with none, the object comes back as the no-arg constructor made it.
	 */
	public Atividade buscarC(String assuntoRelacionado,
			String nome) throws SQLException {
		
		PreparedStatement stmt = this.connection
				.prepareStatement("Select * from atividades_table where "
						+ "assuntoRelacionado = ? OR nome_atividade like ?");
		stmt.setString(1, assuntoRelacionado);
		stmt.setString(2, nome + "%");
		ResultSet rs = stmt.executeQuery();
		Atividade atividade = new Atividade();
		

		while (rs.next()) {
			atividade.setNomeAtividade(rs.getString("nome_atividade"));
			atividade.setAssuntoRelacionado(rs.getString("assuntorelacionado"));
			atividade.setRecurso(rs.getString("recurso"));
			

		}
		stmt.close();
		return atividade;
	}
	

	/**
	 * For each subject, links the login to every activity whose related subject equals it
	 * verbatim, through associarAtividade. For example, subjects [Saúde, Economia] with two and
	 * one matching activities make three ATIVIDADES_ALUNO rows. No existence check runs here, so a
	 * second call inserts the same links again unless the table rejects duplicates.
	 */
	public void cadastraAtividadeInicial(String login,
			ArrayList<String> assuntos) throws SQLException {

		int i = 0;
		while (i < assuntos.size()) {
			PreparedStatement stmt = this.connection
					.prepareStatement("Select nome_atividade from atividades_table where "
							+ "assuntoRelacionado = ? ");
			stmt.setString(1, assuntos.get(i));
			ResultSet rs = stmt.executeQuery();

			while (rs.next()) {
				
				associarAtividade(login, rs.getString("nome_atividade"));

			}
			stmt.close();
			i++;
		}
	}

	/**
	 * Returns the activity names linked to the login, one per ATIVIDADES_ALUNO row.
	 * listarAtividades turns these names into full objects.
	 */
	public ArrayList<String> listarAtividadesPorLogin(String login) throws SQLException {
		ArrayList<String> atividades = new ArrayList<String>();
		PreparedStatement stmt = this.connection
				.prepareStatement("Select * from atividades_aluno where "
						+ "login = ? ");
		stmt.setString(1, login);
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			atividades.add(rs.getString("atividade"));
		}
		stmt.close();
		return atividades;
	}

	/**
	 * Rebuilds the question-to-answer map that cadastrar stored. If two rows share a question, the
	 * later row read replaces the earlier one. An unknown activity gives an empty map.
	 */
	public HashMap<String, String> getRespostaAtividade(String nomeAtividade)
			throws SQLException {
		HashMap<String, String> perguntas_respostas = new HashMap<String, String>();

		PreparedStatement stmt = this.connection
				.prepareStatement("Select pergunta, resposta from resposta_esperada"
						+ " where atividade = ? ");
		stmt.setString(1, nomeAtividade);
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			perguntas_respostas.put(rs.getString("pergunta"),
					rs.getString("resposta"));
		}
		stmt.close();
		return perguntas_respostas;
	}

	/**
	 * Runs one exact-name query per entry of nomes and gathers every match into one list under the
	 * key "ATIV". A name with no row adds nothing, so the list can be shorter than nomes; an empty
	 * nomes gives an empty list.
	 */
	public HashMap<String, ArrayList<Atividade>> listarAtividades(String login,
			ArrayList<String> nomes) throws SQLException {

		HashMap<String, ArrayList<Atividade>> atRelac = new HashMap<String, ArrayList<Atividade>>();
		ArrayList<Atividade> atividades = new ArrayList<Atividade>();

			for (String nome: nomes){
			PreparedStatement stmt = this.connection
					.prepareStatement("Select * from atividades_table where "
							+ "nome_atividade = ? ");
			stmt.setString(1, nome);
			ResultSet rs = stmt.executeQuery();

			while (rs.next()) {
				Atividade atividade = new Atividade(
						rs.getString("nome_atividade"),
						rs.getString("assuntorelacionado"),
						rs.getString("recurso"));
				atividades.add(atividade);

			}
			stmt.close();
		}
		atRelac.put("ATIV", atividades);
		return atRelac;
	}

	/**
	 * Inserts one link row without checking for an existing pair; existeAtividade tests for that
	 * pair.
	 */
	public void associarAtividade(String login, String nomeAtividade)
			throws SQLException {

		PreparedStatement stmt = this.connection
				.prepareStatement("INSERT INTO ATIVIDADES_ALUNO "
						+ "(login,atividade) VALUES (?,?)");
		stmt.setString(1, login);
		stmt.setString(2, nomeAtividade);
		stmt.execute();
		stmt.close();
	}
	
	/**
	 * Returns true when at least one ATIVIDADES_ALUNO row has both this login and this activity
	 * name.
	 */
	public boolean existeAtividade(String login, String nomeAtividade) throws SQLException {
		boolean flag = false;

		PreparedStatement stmt = this.connection
				.prepareStatement("Select * from ATIVIDADES_ALUNO "
						+ "where login = ? AND  atividade = ?");
		stmt.setString(1, login);
		stmt.setString(2, nomeAtividade);
		ResultSet rs = stmt.executeQuery();

		while (rs.next()) {
			flag = true;
		}
		
		stmt.execute();
		stmt.close();
		return flag;
	}	
	
	/**
	 * Looks up an activity by exact name. Only the name, related subject and resource are set.
	 * With several rows the last one wins, and with no match the object is as the no-arg
	 * constructor left it.
	 */
	public Atividade buscarAtividadePorNome(String nome) throws SQLException {
		
		
		PreparedStatement stmt = this.connection.prepareStatement("Select * "
				+ "from atividades_table where nome_atividade = ?");
		stmt.setString(1, nome);
		ResultSet rs = stmt.executeQuery();
		Atividade atividade = new Atividade();		

		while (rs.next()) {
			atividade.setNomeAtividade(rs.getString("nome_atividade"));
			atividade.setAssuntoRelacionado(rs.getString("assuntorelacionado"));
			atividade.setRecurso(rs.getString("recurso"));
		}
		stmt.close();
		return atividade;		
	}
}
