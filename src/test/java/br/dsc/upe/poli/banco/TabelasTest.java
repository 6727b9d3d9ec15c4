/*
 * Checks against the live database that Tabelas.criaTabelas builds the student table with its
 * birth-date column and refuses to build it a second time.
 */
package br.dsc.upe.poli.banco;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;

import org.junit.Test;

public class TabelasTest {

	@Test
	public void criaATabelaDeAlunosUmaVezSo() throws Exception {
		Connection conn = new ConexaoFactory().getConexao();
		// Throws SQLException when the table is absent, so the test needs it to exist beforehand.
		conn.createStatement().execute("DROP TABLE ALUNOS_TABLE");
		Tabelas.criaTabelas();
		assertTrue(conn.getMetaData().getColumns(null, null, "alunos_table", "datanasimento_aluno").next());
		try {
			Tabelas.criaTabelas();
			fail("a tabela já existe");
		} catch (SQLException e) {
		}
		conn.close();
	}
}
