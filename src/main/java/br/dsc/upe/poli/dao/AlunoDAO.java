/*
 * Stores and reads student records in ALUNOS_TABLE over a JDBC connection held for the DAO's
 * lifetime, using the identity column as the key. cadastrar also writes a login row in
 * VALIDACAO_TABLE with the hashed password and type ALUNO. buscar(String) goes back through that
 * table to find a student by login. Each method prepares, runs and closes its own statements
 * before returning, so calls can come in any order until close releases the connection.
 */
package br.dsc.upe.poli.dao;

import br.dsc.upe.poli.banco.ConexaoFactory;
import br.dsc.upe.poli.basicas.Aluno;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

public class AlunoDAO implements AutoCloseable {
	
	/**
	 * The initializer runs before the empty constructor body, so a failure while obtaining the
	 * connection surfaces from the constructor.
	 */
	private Connection connection = new ConexaoFactory().getConexao();
	
	public AlunoDAO() throws ClassNotFoundException, SQLException {
		
	}

	// A conexão é só deste DAO: quem o cria o fecha, num try-with-resources.
	@Override
	public void close() throws SQLException {
		connection.close();
	}
	
	/**
	 * Writes the student row first, then the credentials row linked to it by the same identity
	 * value. The password column receives what UsuarioDAO.geraHash returns, not the password as
	 * given.
	 */
	public void cadastrar(Aluno aluno) throws SQLException{
		PreparedStatement stmt = this.connection.prepareStatement("INSERT INTO ALUNOS_TABLE " +
				"(nome_aluno, idade_aluno, turma_aluno, identidade_aluno) VALUES (?,?,?,?)");		
		stmt.setString(1, aluno.getNome());
		stmt.setString(2, aluno.getIdade());
		stmt.setString(3, aluno.getTurma());
		stmt.setString(4, aluno.getIdentidade());
		stmt.execute();
		stmt.close();
		
		PreparedStatement stmt1 = this.connection.prepareStatement("INSERT INTO VALIDACAO_TABLE " +
				"(login, senha, identidade,tipo_usuario) VALUES (?,?,?,?)");
		stmt1.setString(1, aluno.getLogin());
		stmt1.setString(2, UsuarioDAO.geraHash(aluno.getSenha()));
		stmt1.setString(3, aluno.getIdentidade());
		stmt1.setString(4, "ALUNO");
		stmt1.execute();
		stmt1.close();
		
	}
	
	/**
	 * Runs the same student insert as cadastrar but writes no VALIDACAO_TABLE row, so the student
	 * gets no login.
	 */
	public void cadastrarAluno(Aluno aluno) throws SQLException{
		PreparedStatement stmt = this.connection.prepareStatement("INSERT INTO ALUNOS_TABLE " +
				"(nome_aluno, idade_aluno, turma_aluno, identidade_aluno) VALUES (?,?,?,?)");		
		stmt.setString(1, aluno.getNome());
		stmt.setString(2, aluno.getIdade());
		stmt.setString(3, aluno.getTurma());
		stmt.setString(4, aluno.getIdentidade());
		stmt.execute();
		stmt.close();
		
		
	}
	
		/**
		 * Identity is the match key and is not itself changed. If no row has that identity,
		 * nothing is updated and nothing is thrown.
		 */
		public void atualizar(Aluno aluno) throws SQLException{
		
		PreparedStatement stmt = this.connection.prepareStatement("UPDATE ALUNOS_TABLE SET nome_aluno = ?," +
				" idade_aluno = ?, turma_aluno = ? WHERE identidade_aluno = ?");
		stmt.setString(1, aluno.getNome());
		stmt.setString(2, aluno.getIdade());
		stmt.setString(3, aluno.getTurma());
		stmt.setString(4, aluno.getIdentidade());		
		stmt.executeUpdate();
		stmt.close();
		
	}
		
		/**
		 * Deletes by identity in ALUNOS_TABLE only; any VALIDACAO_TABLE row for that identity
		 * stays where it is.
		 */
		public void remover(Aluno aluno) throws SQLException{
			
			PreparedStatement stmt = this.connection.prepareStatement("DELETE FROM ALUNOS_TABLE " +
					" WHERE identidade_aluno = ?");
			stmt.setString(1, aluno.getIdentidade());
					
			stmt.execute();
			stmt.close();
		
	}
		
		/**
		 * Only the argument's identity is read. With no match, the result is an Aluno as its
		 * no-arg constructor left it. With several matches, each row overwrites the previous one,
		 * so the last row read wins.
		 */
		public Aluno buscar(Aluno aluno) throws SQLException{
			PreparedStatement stmt = this.connection.prepareStatement("SELECT * FROM ALUNOS_TABLE WHERE "
							+ "IDENTIDADE_ALUNO = ?");
			stmt.setString(1, aluno.getIdentidade());
			ResultSet rs = stmt.executeQuery();
			Aluno alunoprocurado = new Aluno();
			
			while (rs.next()) {
				
		        alunoprocurado.setNome(rs.getString("nome_aluno"));
		        alunoprocurado.setIdade(rs.getString("idade_aluno"));
		        alunoprocurado.setTurma(rs.getString ("turma_aluno"));
		        alunoprocurado.setIdentidade(rs.getString("identidade_aluno"));
		        
		      }
			stmt.close();
			rs.close();
			
			return alunoprocurado;
		}
		
		
		/**
		 * A row matches when any one of the three values is equal. For example, turma "A" with the
		 * other two values matching nothing returns every student of class A. A null argument
		 * never satisfies its comparison in SQL, which drops that criterion. The list is wrapped
		 * in a map under the single key "ALU" and is empty when nothing matches.
		 */
		public HashMap<String,ArrayList<Aluno>> buscarGeral(String nome,String identidade,String turma) throws SQLException{
			PreparedStatement stmt = this.connection.prepareStatement("SELECT * FROM ALUNOS_TABLE WHERE "
							+ "IDENTIDADE_ALUNO = ? OR TURMA_ALUNO = ? OR NOME_ALUNO =? ");
			stmt.setString(1, identidade);
			stmt.setString(2, turma);
			stmt.setString(3, nome);
			ResultSet rs = stmt.executeQuery();
			
			ArrayList<Aluno> alunos = new ArrayList<Aluno>();
			HashMap<String, ArrayList<Aluno>> hashalunos = new HashMap<String, ArrayList<Aluno>>();
			
			while (rs.next()) {
				Aluno aluno = new Aluno();
		        aluno.setNome(rs.getString("nome_aluno"));
		        aluno.setIdade(rs.getString("idade_aluno"));
		        aluno.setTurma(rs.getString ("turma_aluno"));
		        aluno.setIdentidade(rs.getString("identidade_aluno"));
		        
		        alunos.add(aluno);
		       
		      }
			hashalunos.put("ALU", alunos);
			stmt.close();
			rs.close();
			
			return hashalunos;
		}
		
		/**
		 * Returns true if at least one row holds this identity, false otherwise.
		 */
		public boolean buscarIdentidade(String ident) throws SQLException{
			PreparedStatement stmt = this.connection.prepareStatement("SELECT identidade_aluno FROM ALUNOS_TABLE WHERE " +
																	  "IDENTIDADE_ALUNO = ?");
			stmt.setString(1, ident);
			ResultSet rs = stmt.executeQuery();
			boolean resp = false;
			while(rs.next()){
				resp = true;
			}
			stmt.close();
			rs.close();
			return resp;
		}
		
		
		/**
		 * The subquery turns a login into its identity in VALIDACAO_TABLE, and the outer query
		 * loads that student. With no matching login the student fields stay unset.
		 */
		public Aluno buscar(String login) throws SQLException {
			PreparedStatement stmt = this.connection.prepareStatement("SELECT * FROM ALUNOS_TABLE WHERE "
							+ "identidade_aluno = (SELECT identidade FROM validacao_table where login = ?)");
			stmt.setString(1, login);
			ResultSet rs = stmt.executeQuery();
			Aluno alunoprocurado = new Aluno();
					
			while (rs.next()) {
		        alunoprocurado.setNome(rs.getString("nome_aluno"));
		        alunoprocurado.setIdade(rs.getString("idade_aluno"));
		        alunoprocurado.setTurma(rs.getString ("turma_aluno"));
		        alunoprocurado.setIdentidade(rs.getString("identidade_aluno"));
		        
		      }
			
			
			// Login and senha are set only when a credentials row exists. senha receives the
			// stored hash.
			PreparedStatement stmt1 = this.connection.prepareStatement("SELECT * FROM VALIDACAO_TABLE WHERE"
					+ " login = ?");
			stmt1.setString(1, login);
			ResultSet rs1 = stmt1.executeQuery();
			while (rs1.next()) {
		        alunoprocurado.setLogin(login);
		        alunoprocurado.setSenha(rs1.getString("senha"));		        
		     }
			
			stmt.close();
			stmt1.close();
			rs.close();
			rs1.close();
			
			return alunoprocurado;
			
		}
	
	/**
	 * Runs cadastrar once with a sample student against whatever database ConexaoFactory connects
	 * to.
	 */
	public static void main(String[] args) throws ClassNotFoundException, SQLException {
		Aluno a = new Aluno("CAU", "34", "telesala","737373");
		AlunoDAO alunodao = new AlunoDAO();
		alunodao.cadastrar(a);
		
	}

}
