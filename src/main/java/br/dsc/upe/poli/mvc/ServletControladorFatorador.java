/*
 * Factors an int with the algorithm named by the algoritmo parameter, one of TrialDivision,
 * Fermat, Pollard, Pollardp or ECM. It writes the string returned by fatora() as JSON in UTF-8.
 */
package br.dsc.upe.poli.mvc;

import algoritmos.ECM;
import algoritmos.Fermat;
import algoritmos.Pollard;
import algoritmos.Pollardp;
import algoritmos.TrialDivision;

import flexjson.JSONSerializer;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletControladorFatorador extends HttpServlet {
	private static final long serialVersionUID = 1L;  

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String algoritmo = request.getParameter("algoritmo");
		try {
			// The number is parsed before an algorithm is chosen. Non-numeric text, a missing
			// numero, or a value above 2147483647 such as 3000000000 throws NumberFormatException
			// and gets the size-limit message below.
			int numero = Integer.parseInt(request.getParameter("numero"));
			// A missing algoritmo throws NullPointerException here, which is not caught; an
			// unknown name matches no branch and the response stays empty.
			if(algoritmo.equals("TrialDivision")){
				TrialDivision metodo = new TrialDivision(numero); 
				String resposta = metodo.fatora();	
				JSONSerializer serializer = new JSONSerializer();		
				// The charset is set before getWriter because it does not apply to a writer
				// already obtained; each branch repeats this order.
				response.setCharacterEncoding("UTF-8");
				response.getWriter().write(serializer.serialize(resposta));		
			}
			else if(algoritmo.equals("Fermat")){			
				Fermat metodo = new Fermat(numero);
				String resposta = metodo.fatora();		
				JSONSerializer serializer = new JSONSerializer();		
				response.setCharacterEncoding("UTF-8");
				response.getWriter().write(serializer.serialize(resposta));	
			}
			else if(algoritmo.equals("Pollard")){			
				Pollard metodo = new Pollard(numero);
				String resposta = metodo.fatora();	
				JSONSerializer serializer = new JSONSerializer();		
				response.setCharacterEncoding("UTF-8");
				response.getWriter().write(serializer.serialize(resposta));	
			}
			else if(algoritmo.equals("Pollardp")){			
				Pollardp metodo = new Pollardp(numero);
				String resposta = metodo.fatora();	
				JSONSerializer serializer = new JSONSerializer();		
				response.setCharacterEncoding("UTF-8");
				response.getWriter().write(serializer.serialize(resposta));	
			}
			else if(algoritmo.equals("ECM")){			
				ECM metodo = new ECM(numero);
				String resposta = metodo.fatora();	
				JSONSerializer serializer = new JSONSerializer();		
				response.setCharacterEncoding("UTF-8");
				response.getWriter().write(serializer.serialize(resposta));	
			}
		} 
		catch (NumberFormatException e) {	
			// This message is also sent when a NumberFormatException comes from inside one of the
			// algorithm calls.
			JSONSerializer serializer = new JSONSerializer();
			response.setCharacterEncoding("UTF-8");
			response.getWriter().write(serializer.serialize("Nossos algoritmos possuem uma limitação quanto ao tamanho dos números a serem fatorados. Tente um número menor"));
		}
	}
	
	/**
	 * POST requests factor nothing.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {}
	 
}
