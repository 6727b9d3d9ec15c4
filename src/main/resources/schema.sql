-- Esquema do banco tcc: as tabelas e colunas que os DAOs, Tabelas e ReportTest usam.
CREATE SEQUENCE IF NOT EXISTS id_aluno;

-- Como Tabelas.getTabelaAluno a escreve.
CREATE TABLE IF NOT EXISTS ALUNOS_TABLE (
	id_aluno integer DEFAULT nextval('id_aluno'),
	nome_aluno          VARCHAR(50),
	idade_aluno         INT,
	turma_aluno         VARCHAR(20),
	identidade_aluno    VARCHAR(15),
	datanasimento_aluno DATE,
	PRIMARY KEY (identidade_aluno)
);

CREATE TABLE IF NOT EXISTS VALIDACAO_TABLE (
	login        VARCHAR,
	senha        VARCHAR,
	identidade   VARCHAR,
	tipo_usuario VARCHAR
);

CREATE TABLE IF NOT EXISTS PROFESSORES_TABLE (
	nome_professor VARCHAR,
	disciplina     VARCHAR,
	identidade     VARCHAR
);

CREATE TABLE IF NOT EXISTS ATIVIDADES_TABLE (
	nome_atividade     VARCHAR,
	assuntoRelacionado VARCHAR,
	recurso            TEXT,
	nivel              INT,
	assunto            VARCHAR
);

CREATE TABLE IF NOT EXISTS resposta_esperada (
	atividade VARCHAR,
	pergunta  VARCHAR,
	resposta  VARCHAR
);

CREATE TABLE IF NOT EXISTS ATIVIDADES_ALUNO (
	login     VARCHAR,
	atividade VARCHAR
);

CREATE TABLE IF NOT EXISTS perfil (
	login        VARCHAR,
	meio_ambiente VARCHAR,
	educacao     VARCHAR,
	impostos     VARCHAR,
	habitacao    VARCHAR,
	emprego      VARCHAR,
	saude        VARCHAR,
	globalizacao VARCHAR,
	violencia    VARCHAR,
	economia     VARCHAR
);

CREATE TABLE IF NOT EXISTS resposta (
	atividade VARCHAR,
	login     VARCHAR,
	pergunta  VARCHAR,
	resposta  VARCHAR
);
