/*
 * Scores a student's stored answers for one activity against the activity's expected answers. It
 * sends back, as a JSON string, the path of a bar chart of the hits and misses drawn by
 * GeradorGrafico.
 */
package br.dsc.upe.poli.mvc;

import br.dsc.upe.poli.basicas.Resposta;
import br.dsc.upe.poli.dao.AtividadeDAO;
import br.dsc.upe.poli.dao.RespostaAlunoDAO;
import br.dsc.upe.poli.operacoes.GeradorGrafico;

import flexjson.JSONSerializer;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Grafico extends HttpServlet {
	private static final long serialVersionUID = 1L;


	public Grafico() {
		super();
	}

	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String login = request.getParameter("logado");
		String nomeAtividade = request.getParameter("nomeAtividade");
		try (RespostaAlunoDAO respostaAlunoDAO = new RespostaAlunoDAO();
				AtividadeDAO atividadeDAO = new AtividadeDAO()) {
			HashMap<String, String> perguntas_respostas_enviadas = respostaAlunoDAO.buscar(new Resposta(login, nomeAtividade)).getPerguntas_respostas();
			HashMap<String, String> perguntas_respostas_esperadas = atividadeDAO.getRespostaAtividade(nomeAtividade);

			//compara as respostas como SubmeteResposta
			double acertos = 0;
			double erros = 0;
			// Only expected questions are scored. A question the student did not answer yields
			// null, which equalsIgnoreCase treats as a miss, and extra sent entries are ignored.
			// With three expected answers of which two match, the chart data is {{2, 1}}.
			for (String chave : perguntas_respostas_esperadas.keySet()) {
				if(perguntas_respostas_esperadas.get(chave).equalsIgnoreCase(perguntas_respostas_enviadas.get(chave))){
					acertos++;
				}
				else{
					erros++;
				}
			}
			GeradorGrafico geradorGrafico = new GeradorGrafico("Respostas", "Quantidade", nomeAtividade);
			String caminho = geradorGrafico.geracaoGraficoBarras(new double[][] { { acertos, erros } });
			JSONSerializer serializer = new JSONSerializer();
			// The charset is set before getWriter is called, since it has no effect on a writer
			// already obtained.
			response.setCharacterEncoding("UTF-8");
			response.getWriter().write(serializer.serialize(caminho));
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new ServletException(e);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ServletException(e);
		}
	}

	/**
	 * POST requests draw nothing.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		
	}

}
