package br.dsc.upe.poli.mvc;

import br.dsc.upe.poli.basicas.Aluno;
import br.dsc.upe.poli.basicas.Perfil;
import br.dsc.upe.poli.dao.AlunoDAO;
import br.dsc.upe.poli.dao.AtividadeDAO;
import br.dsc.upe.poli.dao.PerfilDAO;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * On GET, operacao=adicionaAtividade links an activity to the logged-in student. Any other
 * operacao registers a new student, with a profile and initial activities.
 */
public class CadastraAluno extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
    public CadastraAluno() {
        super();
    }

	/*TODO fazer filtro para impossibilitar cadastro com nome vazio e repetido.
	 * Arrumar um meio de apagar todas atividades associadas ao login enviada para evitar a duplicidade de atividades. <-- da pra arrumar isso na mao mesmo
	*/
	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		//TODO associar atividades ao aluno no banco
		String operacao = request.getParameter("operacao");
		if("adicionaAtividade".equals(operacao)){
			String nomeAtividade = request.getParameter("nomeAtividade");
			String login = request.getParameter("logado");
			// Só quem entrou por LoginAluno nesta sessão ganha atividades, e só na própria conta.
			if(login == null || !login.equals(request.getSession().getAttribute("logado"))){
				response.sendError(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
			try (AtividadeDAO atividadeDAO = new AtividadeDAO()) {
				atividadeDAO.buscarAtividadePorNome(nomeAtividade);
				// Linking is skipped when the student already has the activity, so a repeated
				// request adds no duplicate.
				if(!atividadeDAO.existeAtividade(login,nomeAtividade)){
					atividadeDAO.associarAtividade(login, nomeAtividade);
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				throw new ServletException(e);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ServletException(e);
			}
		}//TODO fazer um else if pra atualizar as atividades do aluno com base nas perguntas respondidas
		else{
			Aluno aluno = new Aluno();
			String nome = request.getParameter("alunoNome");
			String idade = request.getParameter("alunoIdade");
			String turma = request.getParameter("alunoTurma");
			String identidade = request.getParameter("alunoIdentidade");
			String login = request.getParameter("alunoLogin");			
			String senha = request.getParameter("alunoSenha");		
			
			//parâmetros do perfil
			String habitacao = request.getParameter("checkHabitacao");
			String meioAmbiente = request.getParameter("checkMeioAmbiente");
			String impostos = request.getParameter("checkImpostos");
			String saude = request.getParameter("checkSaude");
			String emprego = request.getParameter("checkEmprego");
			String globalizacao = request.getParameter("checkGlobalizacao");
			String educacao = request.getParameter("checkEducacao");
			String violencia = request.getParameter("checkViolencia");
			String economia = request.getParameter("checkEconomia");
			//TODO fazer verificação de campos vazios
			Perfil perfil = new Perfil (login, meioAmbiente, habitacao, emprego, impostos, globalizacao, educacao, saude, violencia, economia);

			aluno.setNome(nome);
			aluno.setIdade(idade);
			aluno.setTurma(turma);
			aluno.setSenha(senha);
			aluno.setLogin(login);
			aluno.setIdentidade(identidade);

			// All three DAOs are closed when the block ends, also on an exception.
			try (PerfilDAO perfilDAO = new PerfilDAO();
					AlunoDAO dao = new AlunoDAO();
					AtividadeDAO atividadeDAO = new AtividadeDAO()) {
				// The order matters. The interests are read back from the profile saved just
				// before, and they drive the initial activities. So perfil must be stored before
				// buscarInteresses runs.
				dao.cadastrar(aluno);
				perfilDAO.cadastrar(perfil);
				ArrayList<String> assuntos = perfilDAO.buscarInteresses(login);
				atividadeDAO.cadastraAtividadeInicial(aluno.getLogin(), assuntos);
				atividadeDAO.listarAtividadesPorLogin(aluno.getLogin());
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				throw new ServletException(e);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ServletException(e);
			}
			// Reached only when every step above succeeded. A database error leaves as a
			// ServletException first.
			response.setStatus(HttpServletResponse.SC_OK);
			response.getWriter().flush();
		}
	}


	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		
	}

}
