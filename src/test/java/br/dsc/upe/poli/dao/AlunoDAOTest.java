/*
 * Runs AlunoDAO and UsuarioDAO against the live database. One student is registered, read back by
 * login, updated, found by identity and removed; a second student's password is checked through
 * UsuarioDAO.validacao.
 */
package br.dsc.upe.poli.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import br.dsc.upe.poli.basicas.Aluno;
import br.dsc.upe.poli.basicas.Login;

import java.util.ArrayList;

import org.junit.Test;

public class AlunoDAOTest {

	/**
	 * JUnit builds a new instance for each test, so each test takes its own id from the clock,
	 * which keeps identities and logins distinct across runs.
	 */
	private final String id = Long.toString(System.nanoTime() % 1000000000000L);

	@Test
	public void cadastraBuscaAtualizaERemoveUmAluno() throws Exception {
		Aluno aluno = new Aluno("Maria", "20", "3A", id);
		aluno.setLogin("maria" + id);
		aluno.setSenha("segredo");
		AlunoDAO dao = new AlunoDAO();
		dao.cadastrar(aluno);

		Aluno lido = dao.buscar("maria" + id);
		assertEquals("Maria", lido.getNome());
		assertEquals("20", lido.getIdade());
		assertEquals("maria" + id, lido.getLogin());
		// Guarda-se o hash, não a senha.
		assertNotEquals("segredo", lido.getSenha());

		aluno.setNome("Maria Silva");
		aluno.setIdade("21");
		dao.atualizar(aluno);
		assertEquals("Maria Silva", dao.buscar(aluno).getNome());
		// With only the identity given, the list under key "ALU" must hold exactly this student,
		// and it must show the updated age.
		ArrayList<Aluno> achados = dao.buscarGeral(null, id, null).get("ALU");
		assertEquals(1, achados.size());
		assertEquals("21", achados.get(0).getIdade());

		assertTrue(dao.buscarIdentidade(id));
		// buscarIdentidade must flip from true to false once remover deletes the row.
		dao.remover(aluno);
		assertFalse(dao.buscarIdentidade(id));
	}

	@Test
	public void validacaoConfereASenha() throws Exception {
		Aluno aluno = new Aluno("Jose", "30", "3B", id);
		aluno.setLogin("jose" + id);
		aluno.setSenha("certa");
		new AlunoDAO().cadastrar(aluno);

		Login login = new Login();
		login.setLogin("jose" + id);
		login.setSenha("certa");
		UsuarioDAO usuarioDAO = new UsuarioDAO();
		assertTrue(usuarioDAO.validacao(login));
		login.setSenha("errada");
		assertFalse(usuarioDAO.validacao(login));
	}
}
