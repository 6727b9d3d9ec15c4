/*
 * Handles teacher actions on activities, chosen by the operacao parameter. cadastroAtividade
 * builds an HTML fragment of statements, images, questions and an opinion field from numbered
 * parameters. It writes the fragment to a .txt file under Constantes.diretorioATIVIDADES and
 * stores it with its expected answers through AtividadeDAO. atualizarAtividade replaces the stored
 * resource of an existing activity and answers with a JSON string, OK or erro.
 */
package br.dsc.upe.poli.mvc;

import br.dsc.upe.poli.basicas.Atividade;
import br.dsc.upe.poli.dao.AtividadeDAO;
import br.dsc.upe.poli.util.Constantes;

import flexjson.JSONSerializer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CadastroAtividade extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public CadastroAtividade() {
		super();
	}

	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		//fazer fila de atualização das respostas
		request.setCharacterEncoding("UTF-8");
		StringBuffer url = request.getRequestURL();
		System.out.println(url);
		// Parameters are read only after UTF-8 is set above, because the servlet API applies the
		// encoding only before the first parameter is parsed. Any other operacao leaves the
		// response empty.
		String operacao = request.getParameter("operacao");
		System.out.println(operacao);
		if("cadastroAtividade".equals(operacao)){
			criarRecurso(request);
		}
		else if("atualizarAtividade".equals(operacao)){
			String nome = request.getParameter("nomeAtividade");
			String recurso = request.getParameter("recurso");
			
			// Every failure in this branch, including the unknown-name case below, is answered
			// with the JSON string erro rather than an error status.
			try (AtividadeDAO atividadeDAO = new AtividadeDAO()) {
				Atividade atividade = atividadeDAO.buscarAtividadePorNome(nome);
				// Um nome que não existe não atualiza nada: é erro, não "OK".
				if(atividade.getNomeAtividade() == null){
					throw new SQLException("Atividade não encontrada: " + nome);
				}
				atividade.setRecurso(recurso);
				atividadeDAO.atualizar(atividade);
				
				JSONSerializer serializer = new JSONSerializer();
				response.getWriter().write(serializer.serialize("OK"));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				response.getWriter().write(new JSONSerializer().serialize("erro"));
			} catch (SQLException e) {
				e.printStackTrace();
				response.getWriter().write(new JSONSerializer().serialize("erro"));
			}
			catch (Exception e) {
				e.printStackTrace();
				JSONSerializer serializer = new JSONSerializer();
				response.getWriter().write(serializer.serialize("erro"));
			}
		}
		
	}
	// O que o professor digita entra na página como texto: marcação dele não roda no navegador
	// dos alunos.
	private static String escapa(String texto) {
		// Ampersands are replaced first so the entities added afterwards are not escaped again;
		// for example <b> becomes &lt;b&gt;. A null parameter turns into the text null.
		return String.valueOf(texto).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	private void criarRecurso(HttpServletRequest request) throws ServletException {
		Atividade atividade = new Atividade();
		String nome = request.getParameter("nomeAtividade");
		String assuntoRelacionado = request.getParameter("assuntoRelacionado");
		// A missing or non-numeric count throws NumberFormatException, which is not caught here
		// and leaves doGet.
		int quantidadeEnunciados = Integer.parseInt(request.getParameter("quantidadeEnunciados"));
		int quantidadePerguntas = Integer.parseInt(request.getParameter("quantidadePerguntas"));
		int quantidadeRecursos = Integer.parseInt(request.getParameter("quantidadeRecursos"));
		String recurso = "";
		String enunciado = "";
		// Each loop below runs from 1 up to one less than its count: quantidadeEnunciados 3 reads
		// enunciado1 and enunciado2.
		for(int i = 1; i < quantidadeEnunciados; i++){
			enunciado = escapa(request.getParameter("enunciado"+i));			
			recurso = (recurso + enunciado + "</br> ");
		}
		String rec = "";
		for(int i = 1; i < quantidadeRecursos; i++){
			rec = escapa(request.getParameter("recurso"+i));			
			recurso = (recurso + "<img width=\"500\" height=\"400\" src=\"" + rec + "\"/></br>");
		}
		String pergunta = "";
		String respostaPergunta = "";
		HashMap<String, String> perguntas_respostas = new HashMap<String, String>();
		for(int i = 1; i < quantidadePerguntas; i++){
			pergunta = request.getParameter("pergunta"+i);	
			respostaPergunta = request.getParameter("respostaPergunta"+i);	
			recurso = (recurso + "<b>" + escapa(pergunta) + "</b></br>");
			// The field ids perguntaN and respostaN are the parameter names SubmeteResposta reads
			// back. The escaped value reads in the browser as the original question text, which is
			// the key put in the map below.
			recurso = (recurso + "<input type=\"hidden\" " + "id=\"" + "pergunta" + i +"\""+ " value=\"" + escapa(pergunta) + "\"" + " />");
			recurso = (recurso + "<input type=\"text\" id=\"resposta"+i + "\"" + "size=\"30\"/></br>");
			// Expected answers are keyed by the raw question text, so a repeated question keeps
			// only its last answer.
			perguntas_respostas.put(pergunta, respostaPergunta);
		}
		// The opinion question is shown and sent back but is not put in perguntas_respostas, so it
		// has no expected answer.
		String comentario = escapa(request.getParameter("perguntaopiniao1"));		
		recurso = (recurso + "<input type=\"hidden\" " + "id=\"perguntaopiniao1\" value=\""+ comentario +"\"/></b>");
		recurso = (recurso + "<b>" + comentario + "</b></br>" + "<textarea id=\"respostaopiniao1\"> </textarea></br>");
		// The hidden quantidade holds quantidadePerguntas, so the submission repeats the same
		// range from 1 to count minus 1.
		recurso = (recurso + "<input type=\"button\" value=\"Enviar Resposta\" onclick=\"enviarResposta()\"/><input type=\"hidden\" id=\"quantidade\" value=\""+quantidadePerguntas+"\"/> ");
		try {
			escreveArquivo(nome,recurso);			
			String assunto = request.getParameter("assunto");			
			int nivel = Integer.parseInt(request.getParameter("nivel"));
			
			atividade.setNomeAtividade(nome);
			atividade.setAssuntoRelacionado(assuntoRelacionado);
			atividade.setRecurso(recurso);
			atividade.setPerguntas_respostas(perguntas_respostas);
			atividade.setAssunto(assunto);
			atividade.setNivel(nivel);
			try (AtividadeDAO dao = new AtividadeDAO()) {
				dao.cadastrar(atividade);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new ServletException(e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ServletException(e);
		} catch (FileNotFoundException e) {
			throw new ServletException(e);
		}
		
		
	}

	private PrintWriter escreveArquivo(String nome, String recurso) throws FileNotFoundException {
		Path pasta = Paths.get(Constantes.diretorioATIVIDADES).toAbsolutePath().normalize();
		Path destino = pasta.resolve(nome.trim()+".txt").normalize();
		// The target is resolved and normalized inside the absolute activities folder; a name such
		// as ../x ends up outside it and is rejected before any file is opened.
		if(!destino.startsWith(pasta)){
			throw new FileNotFoundException("Nome de atividade inválido: " + nome);
		}
		// Opening the writer truncates an existing file of the same name, so saving an activity
		// twice keeps only the latest fragment.
		PrintWriter arquivo = new PrintWriter(destino.toFile());
		arquivo.print(recurso);
		arquivo.close();
				
		return arquivo;
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
	}
}
