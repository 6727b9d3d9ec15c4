package br.dsc.upe.poli.banco;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Classe para criacao das tabelas do banco para persistência dos modelos do sistema.
 */
public class Tabelas {

private static String getTabelaAluno(){
		
		// The id default calls the sequence id_aluno, which must exist before this runs; the
		// primary key is identidade_aluno, not id_aluno.
		String sql ="CREATE TABLE  ALUNOS_TABLE (" +
				"id_aluno integer DEFAULT nextval('id_aluno')," +		//serial
				"nome_aluno \t     VARCHAR(50)," +
				"idade_aluno       INT,"+
				"turma_aluno       VARCHAR(20)," +
				"identidade_aluno  VARCHAR(15)," +
				"datanasimento_aluno DATE," +
				"PRIMARY KEY (identidade_aluno)" +					//pk do aluno
		");";
		return sql;
	}
	
	public static void criaTabelas() throws ClassNotFoundException, SQLException{
		ArrayList<String> tabelas = new ArrayList<String>();

		tabelas.add(getTabelaAluno());
		// Executing CREATE TABLE a second time fails, because the table already exists.
		Connection conn = new ConexaoFactory().getConexao();
		try {
		Statement stmt  = conn.createStatement();
		
		for (String tabela : tabelas) {
			stmt.execute(tabela);
		}
		
		// Closing the connection, also when execute throws, closes the statement too.
		} finally {
			conn.close();
		}
	}
}
