/*
 * Grades a student's submitted answers for an activity. Expected answers come from AtividadeDAO,
 * and sent ones from the numbered parameters the activity page posts. If any expected answer
 * differs, the per-question result list is returned as JSON and nothing is saved. Only a fully
 * correct submission is stored through RespostaAlunoDAO, and only for the login held in the
 * session by LoginAluno.
 */
package br.dsc.upe.poli.mvc;

import br.dsc.upe.poli.basicas.Acerto;
import br.dsc.upe.poli.basicas.Resposta;
import br.dsc.upe.poli.dao.AtividadeDAO;
import br.dsc.upe.poli.dao.RespostaAlunoDAO;

import flexjson.JSONSerializer;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SubmeteResposta extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public SubmeteResposta() {
		super();
	}

	@Override
	/*TODO colocar a função para não atualizar resposta*/
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String operacao = request.getParameter("operacao");
		// Any other operacao leaves the response empty.
		if("resposta".equals(operacao)){
			HashMap<String, String> perguntas_respostas_esperadas = getRespostasEsperadas(request);
			Resposta resposta = capturaParametros(request);
			HashMap<String, String> perguntas_respostas_enviadas = resposta.getPerguntas_respostas();

			//teste para comparar respostas
			Iterator<String> iterator = perguntas_respostas_esperadas.keySet().iterator();  
			// The result map has the single key comparacao, which holds one Acerto per expected
			// question.
			HashMap<String, ArrayList<Acerto>> comparacao_respostas = new HashMap<String, ArrayList<Acerto>>();
			int i =0;
			boolean existeErro = false;
			ArrayList<Acerto> acertos = new ArrayList<Acerto>();


			//TODO tem q escrever uma lista ou iterar igual no grafico
			while (iterator.hasNext()) {  	

				// i labels the results resposta1, resposta2 and so on, in the order the keys are
				// visited.
				i++;
				String chave = iterator.next();          
				// Comparison ignores case, and a question missing from the submission compares
				// against null and counts as wrong. For example, expected Sim against sent sim is
				// correct, while 4 against 5 is wrong and sets existeErro.
				if(perguntas_respostas_esperadas.get(chave).equalsIgnoreCase(perguntas_respostas_enviadas.get(chave))){
					Acerto acerto = new Acerto("resposta"+i, "correta");
					acertos.add(acerto);
				}
				else{
					existeErro = true;
					Acerto acerto = new Acerto("resposta"+i, "errada");
					acertos.add(acerto);
				}
			}      
			comparacao_respostas.put("comparacao", acertos);

			/*se tem erro retorna mensagem de erro com as respostas erradas*/
			if(existeErro){
				System.out.println("vai mandar o erro ");
				JSONSerializer serializer = new JSONSerializer();		
				response.setCharacterEncoding("UTF-8");
				// deepSerialize writes the nested list of Acerto objects too; this reply is sent
				// before any session check.
				response.getWriter().write(serializer.deepSerialize(comparacao_respostas));	
			}
			/*Caso não tenha erro, persiste no banco*/
			else{

				// Só grava respostas na conta de quem entrou por LoginAluno nesta sessão.
				if(resposta.getLogin() == null || !resposta.getLogin().equals(request.getSession().getAttribute("logado"))){
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
				try (RespostaAlunoDAO respostaAlunoDAO = new RespostaAlunoDAO()) {
					//terminar de fazer itaração para verificar respostas
					respostaAlunoDAO.cadastrar(resposta); 
					// The plain text OK, not JSON, signals a stored submission.
					response.getWriter().write("OK");
					//atualizar no banco q a atividade não pode mais ser respondida
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					throw new ServletException(e);
				} catch (SQLException e) {
					e.printStackTrace();
					throw new ServletException(e);
				}
			}//fim else
		}	//fim if operacao		

	}
	private HashMap<String, String> getRespostasEsperadas(HttpServletRequest request) throws ServletException {
		HashMap<String, String> perguntas_respostas_esperadas = new HashMap<String, String>();
		// Database failures here stop the request with ServletException before any comparison.
		try (AtividadeDAO atividadeDAO = new AtividadeDAO()) {
			String nomeAtividade = request.getParameter("nomeAtividade");
			perguntas_respostas_esperadas = atividadeDAO.getRespostaAtividade(nomeAtividade);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new ServletException(e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ServletException(e);
		}	
		return perguntas_respostas_esperadas;
	}

	private Resposta capturaParametros(HttpServletRequest request) {
		HashMap<String, String> perguntas_respostas = new HashMap<String, String>();
		// quantidade comes from the hidden field CadastroAtividade writes, so a value of 3 reads
		// pergunta1/resposta1 and pergunta2/resposta2. A missing or non-numeric value throws
		// NumberFormatException.
		int quantidade = Integer.parseInt(request.getParameter("quantidade"));
		for(int i = 1; i < quantidade; i++){
			String pergunta = request.getParameter("pergunta"+i);	
			String resposta = request.getParameter("resposta" + i);
			// Keys are question texts, so two equal questions leave only the later answer.
			perguntas_respostas.put(pergunta, resposta);
		}
		
		String perguntaopiniao = request.getParameter("perguntaopiniao1");
		String respostaopiniao = request.getParameter("respostaopiniao1");
		// The opinion answer shares this map and is stored with the rest, but grading looks only
		// at expected keys.
		perguntas_respostas.put(perguntaopiniao, respostaopiniao);
		// The login comes from the request and is compared with the session only on the saving
		// path.
		String logado = request.getParameter("logado");	
		String nomeAtividade = request.getParameter("nomeAtividade");
		Resposta resp = new Resposta (logado,nomeAtividade, perguntas_respostas);
		return resp;
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
	}

}
