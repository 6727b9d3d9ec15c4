/*
 * Registers a teacher in two steps over the DAO's own connection. It writes the teacher row in
 * PROFESSORES_TABLE, then a login row in VALIDACAO_TABLE linked by the same identity value, with
 * the password passed through UsuarioDAO.geraHash and the type PROFESSOR. The type column
 * separates these logins from the ALUNO rows that AlunoDAO writes to the same table.
 */
package br.dsc.upe.poli.dao;

import br.dsc.upe.poli.banco.ConexaoFactory;
import br.dsc.upe.poli.basicas.Professor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class ProfessorDAO implements AutoCloseable {
	
	private Connection connection = new ConexaoFactory().getConexao();
	
	public ProfessorDAO() throws ClassNotFoundException, SQLException {
		
	}

	// A conexão é só deste DAO: quem o cria o fecha, num try-with-resources.
	@Override
	public void close() throws SQLException {
		connection.close();
	}
	
	/**
	 * The teacher row is inserted first; if that insert throws, no credentials row is written.
	 */
	public void cadastrar(Professor professor) throws SQLException{
		PreparedStatement stmt = this.connection.prepareStatement("INSERT INTO PROFESSORES_TABLE " +
				"(nome_professor, disciplina,identidade ) VALUES (?,?,?)");		
		stmt.setString(1, professor.getNome());
		stmt.setString(2, professor.getDisciplina());
		stmt.setString(3, professor.getIdentidade());
		stmt.execute();
		stmt.close();
		
		PreparedStatement stmt1 = this.connection.prepareStatement("INSERT INTO VALIDACAO_TABLE " +
				"(login, senha, identidade,tipo_usuario) VALUES (?,?,?,?)");
		stmt1.setString(1, professor.getLogin());
		stmt1.setString(2, UsuarioDAO.geraHash(professor.getSenha()));
		stmt1.setString(3, professor.getIdentidade());
		stmt1.setString(4, "PROFESSOR");
		stmt1.execute();
		stmt1.close();
		
	}
	

}
