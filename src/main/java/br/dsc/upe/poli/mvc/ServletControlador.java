/*
 * Front controller: because service is overridden, every HTTP method lands here. The operacao
 * parameter names a class in br.dsc.upe.poli.mvc, which is created with its no-argument
 * constructor and run as a LogicaDeNegocio.
 */
package br.dsc.upe.poli.mvc;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletControlador extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String business = request.getParameter("operacao");
		// For example, operacao=LoginAluno loads br.dsc.upe.poli.mvc.LoginAluno; a missing
		// parameter yields a name ending in null, which is not found.
		String className = "br.dsc.upe.poli.mvc." + business;
		try {
			Class clazz = Class.forName(className);
			// This is checked before an instance is created, so a class that is not an action is
			// never constructed.
			if(!LogicaDeNegocio.class.isAssignableFrom(clazz)) {
				throw new ServletException("classe não implementa a interface: " + className);
			}
			LogicaDeNegocio logicaDeNegocio = (LogicaDeNegocio) clazz.newInstance();
			logicaDeNegocio.execute(request, response);
			
		} catch (ClassNotFoundException e) {
			throw new ServletException("Não encontro a classe " + className);
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new ServletException(e);
		} catch (IllegalAccessException e) {
			throw new ServletException(e);
		} catch (Exception e) {
			// This also catches the ServletException thrown above for a non-action class and any
			// exception from execute. Each is rethrown with a generic message, and the cause is
			// only printed.
			e.printStackTrace();
			throw new ServletException("A lógica de négocios causou uma exceção");
		}

	}
}
