/*
 * Registers a teacher from the professor* GET parameters: builds a Professor and passes it to
 * ProfessorDAO.cadastrar, which the try-with-resources closes even when registration fails.
 */
package br.dsc.upe.poli.mvc;

import br.dsc.upe.poli.basicas.Professor;
import br.dsc.upe.poli.dao.ProfessorDAO;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CadastroProfessor extends HttpServlet {
	private static final long serialVersionUID = 1L;
       

    public CadastroProfessor() {
        super();
    }
    
	/*TODO fazer filtro para impossibilitar cadastro com nome vazio e repetido.
	 
	*/
	@Override
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		
			// Fields are copied as received, so empty or missing parameters reach the DAO
			// unchanged.
			Professor professor = new Professor();
			String nome = request.getParameter("professorNome");
			String disciplina = request.getParameter("professorDisciplina");
			String identidade = request.getParameter("professorIdentidade");
			String login = request.getParameter("professorLogin");			
			String senha = request.getParameter("professorSenha");		

			professor.setNome(nome);
			professor.setDisciplina(disciplina);
			professor.setSenha(senha);
			professor.setLogin(login);
			professor.setIdentidade(identidade);
			
			// Driver and SQL failures become ServletException, so the status line below is reached
			// only after a successful insert.
			try (ProfessorDAO dao = new ProfessorDAO()) {
				dao.cadastrar(professor);
				
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				throw new ServletException(e);
			} catch (SQLException e) {
				e.printStackTrace();
				throw new ServletException(e);
			}
			
			// Success is an empty 200 response; nothing is written to the body.
			response.setStatus(HttpServletResponse.SC_OK);
			response.getWriter().flush();
		
			
	}

	/**
	 * POST requests register nothing and get an empty response.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		
	}

}
