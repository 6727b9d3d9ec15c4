/*
 * Student login action, run by ServletControlador when operacao is LoginAluno. It checks login and
 * senha with UsuarioDAO.validacao. On success it keeps the login in the session and forwards to
 * bemVindo.jsp; otherwise it forwards to cadastro.html.
 */
package br.dsc.upe.poli.mvc;

import br.dsc.upe.poli.basicas.Login;
import br.dsc.upe.poli.dao.UsuarioDAO;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LoginAluno implements LogicaDeNegocio  {
	

	
	@Override
	public void execute(HttpServletRequest request, HttpServletResponse response) throws Exception {
		String login = request.getParameter("login");
		String senha = request.getParameter("senha");
		Login login_ = new Login();
		login_.setLogin(login);
		login_.setSenha(senha);
		boolean valido;
		// The DAO and its connection are closed before forwarding, so rendering the next page
		// holds no connection from this DAO.
		try (UsuarioDAO usuarioDAO = new UsuarioDAO()) {
			valido = usuarioDAO.validacao(login_);
		}
		if(valido){
			// A sessão guarda quem entrou: CadastraAluno e SubmeteResposta só gravam para ele.
			request.getSession().setAttribute("logado", login);
			RequestDispatcher requestDispatcher = request.getRequestDispatcher("bemVindo.jsp");
			requestDispatcher.forward(request, response);
		}

		else{
			RequestDispatcher requestDispatcher = request.getRequestDispatcher("cadastro.html");
			requestDispatcher.forward(request, response);
		}
	
	}
}
