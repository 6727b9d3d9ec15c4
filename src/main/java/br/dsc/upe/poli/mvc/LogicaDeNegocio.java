/*
 * Contract for the actions that ServletControlador creates by class name and runs.
 */
package br.dsc.upe.poli.mvc;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface LogicaDeNegocio {
	
	void execute(HttpServletRequest request, HttpServletResponse response) throws Exception;

}
