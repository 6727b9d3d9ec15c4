/*
 * Carries the login and password that UsuarioDAO.validacao checks; tipo_usuario can be set, but
 * this class offers no getter for it.
 */
package br.dsc.upe.poli.basicas;

public class Login {

	private String login;
	private String senha;
	private String tipo_usuario;

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public void setTipo_usuario(String tipo_usuario) {
		this.tipo_usuario = tipo_usuario;
	}

}
