/*
 * Holds one student's personal data, class and credentials as strings. The tests build it with the
 * four-argument constructor plus setLogin and setSenha, hand it to AlunoDAO, and get instances of
 * it back from its searches.
 */
package br.dsc.upe.poli.basicas;

public class Aluno {

	private String nome;
	private String idade;
	private String turma;
	private String identidade;
	private String login;
	private String senha;

	public Aluno() {

	}

	/**
	 * Leaves login and senha null, so callers that register the student must set both afterwards.
	 */
	public Aluno(String nome, String idade, String turma, String identidade) {
		this.nome = nome;
		this.idade = idade;
		this.turma = turma;
		this.identidade = identidade;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getIdade() {
		return idade;
	}

	public void setIdade(String idade) {
		this.idade = idade;
	}

	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	public String getIdentidade() {
		return identidade;
	}

	public void setIdentidade(String identidade) {
		this.identidade = identidade;
	}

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

}
