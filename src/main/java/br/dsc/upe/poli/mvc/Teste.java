/*
 * Serves GET requests by searching activities through AtividadeDAO and writing the result back as
 * JSON. It reads the parameters tituloBusca and selecaoTema and passes them to buscar. The map
 * that buscar returns is serialized in full, nested Atividade lists included, into the response
 * body. Driver and SQL failures become ServletException. POST requests get an empty response.
 */
package br.dsc.upe.poli.mvc;

import br.dsc.upe.poli.basicas.Atividade;
import br.dsc.upe.poli.dao.AtividadeDAO;

import flexjson.JSONSerializer;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Teste extends HttpServlet {
    private static final long serialVersionUID = 1L;
    
    public Teste() {
        super();
    }
    
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        String tituloBusca = request.getParameter("tituloBusca"); 
        String selecaoTema = request.getParameter("selecaoTema");
        System.out.println("selecao");
        try {
            HashMap<String, ArrayList<Atividade>> hash = new HashMap<String, ArrayList<Atividade>>();
            
            // The DAO is closed when this block exits, including when serialization or writing
            // throws.
            try (AtividadeDAO atividadeDAO = new AtividadeDAO()) {
            // If tituloBusca is missing, nothing is written and the client gets an empty body.
            if(tituloBusca != null){
                hash = atividadeDAO.buscar(selecaoTema,tituloBusca);
                JSONSerializer serializer = new JSONSerializer();
                // The encoding must be set before getWriter is called, because the writer's
                // charset is fixed when it is obtained.
                response.setCharacterEncoding("UTF-8");
                response.getWriter().write(serializer.deepSerialize(hash));
            }
            }
            
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // Checked DAO failures are wrapped so the servlet container reports them as a request
            // error.
            throw new ServletException(e);
        } catch (SQLException e) {
            e.printStackTrace();
            throw new ServletException(e);
        }
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    }
}
