/*
 * Drives each servlet through service() with Mockito requests and responses, then checks the
 * written output or reads the database back through the DAOs. Every test shares one static id,
 * which keeps names and logins apart from earlier runs, and one activity that cadastraAtividade
 * records once before any test. requisicao builds each request and also stubs the session's
 * "logado" attribute; get runs a servlet and returns the text it wrote.
 */
package br.dsc.upe.poli.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import br.dsc.upe.poli.banco.ConexaoFactory;
import br.dsc.upe.poli.basicas.Atividade;
import br.dsc.upe.poli.basicas.Login;
import br.dsc.upe.poli.basicas.Resposta;
import br.dsc.upe.poli.dao.AlunoDAO;
import br.dsc.upe.poli.dao.AtividadeDAO;
import br.dsc.upe.poli.dao.PerfilDAO;
import br.dsc.upe.poli.dao.RespostaAlunoDAO;
import br.dsc.upe.poli.dao.UsuarioDAO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.BeforeClass;
import org.junit.Test;

/** Cada servlet por um GET, com o banco de verdade por trás. */
public class ServletsTest {

	private static final String id = Long.toString(System.nanoTime() % 10000000000L);
	private static final String atividade = "Agua " + id;
	private static final String pergunta = "Quanto é 2+2?";

	/**
	 * Arguments come in name-value pairs, so an odd count throws ArrayIndexOutOfBoundsException,
	 * and any parameter not listed returns null, Mockito's default. getSession always returns the
	 * same mock session, so a test can restub its attribute later.
	 */
	static HttpServletRequest requisicao(String... parametros) {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpSession sessao = mock(HttpSession.class);
		when(request.getSession()).thenReturn(sessao);
		when(request.getMethod()).thenReturn("GET");
		for (int i = 0; i < parametros.length; i += 2) {
			when(request.getParameter(parametros[i])).thenReturn(parametros[i + 1]);
		}
		// Quem manda "logado" entrou com esse login por LoginAluno.
		String logado = request.getParameter("logado");
		when(sessao.getAttribute("logado")).thenReturn(logado);
		return request;
	}

	/**
	 * HttpServlet.service routes the GET method to doGet, and the response writer writes straight
	 * into a StringWriter, whose text is returned.
	 */
	static String get(HttpServlet servlet, HttpServletRequest request) throws Exception {
		StringWriter saida = new StringWriter();
		HttpServletResponse response = mock(HttpServletResponse.class);
		when(response.getWriter()).thenReturn(new PrintWriter(saida));
		servlet.service(request, response);
		return saida.toString();
	}

	/** Uma atividade de Saúde com uma resposta esperada, gravada pelo DAO. */
	@BeforeClass
	public static void cadastraAtividade() throws Exception {
		Atividade a = new Atividade(atividade, "Saúde", "recurso");
		a.setAssunto("Saneamento");
		a.setPerguntas_respostas(new HashMap<String, String>(Collections.singletonMap(pergunta, "quatro")));
		new AtividadeDAO().cadastrar(a);
	}

	/**
	 * Only checkSaude is true, so the student's profile interests must come out as exactly Saúde,
	 * which is the shared activity's theme.
	 */
	private static void cadastraAluno(String login) throws Exception {
		get(new CadastraAluno(), requisicao("operacao", "cadastro", "alunoNome", "Ana", "alunoIdade", "15",
				"alunoTurma", "1A", "alunoIdentidade", login, "alunoLogin", login, "alunoSenha", "pw",
				"checkMeioAmbiente", "false", "checkHabitacao", "false", "checkEmprego", "false", "checkImpostos", "false",
				"checkGlobalizacao", "false", "checkEducacao", "false", "checkSaude", "true", "checkViolencia", "false",
				"checkEconomia", "false"));
	}

	/**
	 * Sends one graded question, pergunta1 with resposta1, and one opinion question, with the
	 * session logged in as login.
	 */
	private static String responde(String login, String resposta) throws Exception {
		return get(new SubmeteResposta(), requisicao("operacao", "resposta", "nomeAtividade", atividade, "logado", login,
				"quantidade", "2", "pergunta1", pergunta, "resposta1", resposta,
				"perguntaopiniao1", "Gostou?", "respostaopiniao1", "sim"));
	}

	@Test
	public void fatoradorRespondeEmJsonEAvisaDoLimite() throws Exception {
		String[][] casos = { { "TrialDivision", "TRIAL" }, { "Fermat", "FERMAT" }, { "Pollard", "rho POLLARD" },
				{ "Pollardp", "POLLARD(P-1)" }, { "ECM", "ECM" } };
		for (String[] caso : casos) {
			String json = get(new ServletControladorFatorador(), requisicao("algoritmo", caso[0], "numero", "10403"));
			// Each reply is a JSON string whose text starts with a dash and names the chosen
			// algorithm.
			assertTrue(json, json.startsWith("\"-") && json.contains(caso[1]) && json.endsWith("\""));
		}
		// An eleven-digit number gets the limitation message instead of a result.
		String json = get(new ServletControladorFatorador(), requisicao("algoritmo", "ECM", "numero", "99999999999"));
		assertTrue(json, json.startsWith("\"Nossos algoritmos possuem uma limitação"));
	}

	/**
	 * Counts server sessions on the tcc database, this one included, so the before and after
	 * counts stay comparable.
	 */
	private static int conexoes() throws Exception {
		try (Connection conn = new ConexaoFactory().getConexao();
				ResultSet rs = conn.createStatement().executeQuery("SELECT count(*) FROM pg_stat_activity WHERE datname = 'tcc'")) {
			rs.next();
			return rs.getInt(1);
		}
	}

	@Test
	public void cadastraAlunoComPerfilEAssociaAtividadesDosInteresses() throws Exception {
		String login = "ana" + id;
		int antes = conexoes();
		cadastraAluno(login);
		// Os DAOs fecham as suas conexões (o servidor leva um instante para soltá-las).
		for (int i = 0; i < 100 && conexoes() > antes; i++) {
			// Up to 100 pauses of 50 ms, about five seconds, give the count time to fall back
			// before the assertion.
			Thread.sleep(50);
		}
		assertTrue(conexoes() <= antes);
		assertNotEquals("pw", new UsuarioDAO().buscar(login).getSenha());
		assertEquals("Ana", new AlunoDAO().buscar(login).getNome());
		assertEquals(Arrays.asList("Saúde"), new PerfilDAO().buscarInteresses(login));
		assertTrue(new AtividadeDAO().listarAtividadesPorLogin(login).contains(atividade));
	}

	@Test
	public void adicionaAtividadeUmaVezSo() throws Exception {
		String login = "bia" + id;
		// Adding the same activity twice must leave a single entry in the list.
		for (int i = 0; i < 2; i++) {
			get(new CadastraAluno(), requisicao("operacao", "adicionaAtividade", "logado", login, "nomeAtividade", atividade));
		}
		assertEquals(Arrays.asList(atividade), new AtividadeDAO().listarAtividadesPorLogin(login));

		HttpServletRequest outro = requisicao("operacao", "adicionaAtividade", "logado", "gil" + id, "nomeAtividade", atividade);
		// The session now belongs to bia while the parameter names gil, and nothing may be
		// recorded for gil.
		when(outro.getSession().getAttribute("logado")).thenReturn(login);
		get(new CadastraAluno(), outro);
		assertTrue(new AtividadeDAO().listarAtividadesPorLogin("gil" + id).isEmpty());
	}

	@Test
	public void cadastraProfessorELogin() throws Exception {
		get(new CadastroProfessor(), requisicao("professorNome", "Paulo", "professorDisciplina", "Geografia",
				"professorIdentidade", "p" + id, "professorLogin", "paulo" + id, "professorSenha", "pp"));
		Login login = new Login();
		login.setLogin("paulo" + id);
		login.setSenha("pp");
		assertTrue(new UsuarioDAO().validacao(login));
	}

	@Test
	public void cadastraAtividadeEAtualizaORecursoMantendoOTema() throws Exception {
		String nome = "Rio " + id;
		get(new CadastroAtividade(), requisicao("operacao", "cadastroAtividade", "nomeAtividade", nome,
				"assuntoRelacionado", "Saúde", "quantidadeEnunciados", "2", "enunciado1", "Leia o texto",
				"quantidadeRecursos", "1", "quantidadePerguntas", "2", "pergunta1", "Qual \"rio\"?", "respostaPergunta1", "Capibaribe",
				"perguntaopiniao1", "Gostou?", "assunto", "Rios", "nivel", "1"));
		// Reads the page file written under a fixed F: path, so the test needs that folder to
		// exist.
		String pagina = new String(Files.readAllBytes(new File("F:/jspTeste/atividadesCadastradas/" + nome + ".txt").toPath()), "UTF-8");
		// O texto do professor vai escapado: as aspas não fecham o value do campo.
		assertTrue(pagina, pagina.startsWith("Leia o texto</br> <b>Qual &quot;rio&quot;?</b></br><input type=\"hidden\" id=\"pergunta1\" value=\"Qual &quot;rio&quot;?\" />"));
		AtividadeDAO dao = new AtividadeDAO();
		assertEquals(Collections.singletonMap("Qual \"rio\"?", "Capibaribe"), dao.getRespostaAtividade(nome));
		// A name containing "../" must be rejected with ServletException.
		try {
			get(new CadastroAtividade(), requisicao("operacao", "cadastroAtividade", "nomeAtividade", "../" + nome,
					"quantidadeEnunciados", "1", "quantidadeRecursos", "1", "quantidadePerguntas", "1"));
			fail("o arquivo não pode sair da pasta das atividades");
		} catch (ServletException e) {
		}
		// Updating an unknown activity answers the JSON string "erro"; a known one answers "OK"
		// and must change only the resource, leaving the theme as it was.
		assertEquals("\"erro\"", get(new CadastroAtividade(), requisicao("operacao", "atualizarAtividade", "nomeAtividade", "Nenhuma " + id, "recurso", "novo")));

		assertEquals("\"OK\"", get(new CadastroAtividade(), requisicao("operacao", "atualizarAtividade", "nomeAtividade", nome, "recurso", "novo")));
		Atividade lida = dao.buscarAtividadePorNome(nome);
		assertEquals("novo", lida.getRecurso());
		assertEquals("Saúde", lida.getTopicoPrincipal());
	}

	@Test
	public void respostaErradaDaAComparacaoECertaEGuardada() throws Exception {
		String login = "caio" + id;
		// A wrong answer returns the comparison for each field and stores nothing for the student.
		String comparacao = responde(login, "cinco");
		assertEquals("{\"comparacao\":[{\"class\":\"br.dsc.upe.poli.basicas.Acerto\",\"resposta\":\"resposta1\",\"situacao\":\"errada\"}]}", comparacao);
		assertTrue(new RespostaAlunoDAO().buscar(new Resposta(login, atividade)).getPerguntas_respostas().isEmpty());

		HttpServletRequest outro = requisicao("operacao", "resposta", "nomeAtividade", atividade, "logado", "hugo" + id,
				"quantidade", "2", "pergunta1", pergunta, "resposta1", "quatro", "perguntaopiniao1", "Gostou?", "respostaopiniao1", "sim");
		// The session is logged in as caio while the parameter names hugo, and no answer may be
		// stored for hugo.
		when(outro.getSession().getAttribute("logado")).thenReturn(login);
		get(new SubmeteResposta(), outro);
		assertTrue(new RespostaAlunoDAO().buscar(new Resposta("hugo" + id, atividade)).getPerguntas_respostas().isEmpty());

		// Upper-case QUATRO passes against the expected quatro and is stored as sent; the reply is
		// the plain text OK.
		assertEquals("OK", responde(login, "QUATRO"));
		assertEquals("QUATRO", new RespostaAlunoDAO().buscar(new Resposta(login, atividade)).getPerguntas_respostas().get(pergunta));
	}

	@Test
	public void buscaPeloComecoDoTituloOuPeloTema() throws Exception {
		// The first seven characters are "Agua " plus two digits of id, so the title prefix alone
		// must find the activity.
		String json = get(new Teste(), requisicao("tituloBusca", atividade.substring(0, 7), "selecaoTema", "Nenhum"));
		assertTrue(json, json.startsWith("{\"ATIV\":[{") && json.contains("\"nomeAtividade\":\"" + atividade + "\""));
		// A title that matches nothing, with theme Saúde, must still find the activity through its
		// theme.
		json = get(new Teste(), requisicao("tituloBusca", "nenhum titulo " + id, "selecaoTema", "Saúde"));
		assertTrue(json, json.contains("\"nomeAtividade\":\"" + atividade + "\""));
	}

	@Test
	public void loginLevaABemVindoOuAoCadastro() throws Exception {
		String login = "davi" + id;
		cadastraAluno(login);
		// The right password forwards to bemVindo.jsp and stores the login in the session, while a
		// wrong one forwards to cadastro.html. Only the expected page has a stubbed dispatcher, so
		// a forward anywhere else gets null from the mock.
		for (String[] caso : new String[][] { { "pw", "bemVindo.jsp" }, { "errada", "cadastro.html" } }) {
			HttpServletRequest request = requisicao("operacao", "LoginAluno", "login", login, "senha", caso[0]);
			RequestDispatcher dispatcher = mock(RequestDispatcher.class);
			when(request.getRequestDispatcher(caso[1])).thenReturn(dispatcher);
			get(new ServletControlador(), request);
			verify(dispatcher).forward(eq(request), any());
			if (caso[0].equals("pw")) {
				verify(request.getSession()).setAttribute("logado", login);
			}
		}
	}

	@Test
	public void graficoDasRespostasGuardadasEhUmPng() throws Exception {
		String login = "eva" + id;
		new RespostaAlunoDAO().cadastrar(new Resposta(login, atividade, new HashMap<String, String>(Collections.singletonMap(pergunta, "quatro"))));
		File grafico = new File("F:/jspTeste/WebContent/testes/teste.png");
		// Deleting the file first means the image checked below must come from this request.
		grafico.delete();
		// The servlet answers the image's canonical path as a JSON string, and the PNG must be 600
		// by 400.
		String json = get(new Grafico(), requisicao("logado", login, "nomeAtividade", atividade));
		assertEquals("\"" + grafico.getCanonicalPath() + "\"", json);
		BufferedImage png = ImageIO.read(grafico);
		assertEquals(600, png.getWidth());
		assertEquals(400, png.getHeight());
	}
}
