#!/usr/bin/env bash
# Sobe o PostgreSQL para onde util.Constantes aponta (localhost:5433, banco tcc, usuário postgres
# com a senha de Constantes) num cluster "tcc" do PostgreSQL do Debian, e carrega o esquema.
# Pode ser executado de novo: o que já existe fica como está. Precisa de root.
set -e
cd "$(dirname "$0")"
senha=$(sed -n 's/.*String password = "\(.*\)";.*/\1/p' src/main/java/br/dsc/upe/poli/util/Constantes.java)
versao=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | awk '{print $2}' | grep -qx tcc || pg_createcluster "$versao" tcc -p 5433 --locale C.UTF-8 -e UTF8
pg_ctlcluster "$versao" tcc status >/dev/null || pg_ctlcluster "$versao" tcc start
psql() { PGOPTIONS='-c client_min_messages=warning' runuser -u postgres -- psql -p 5433 -v ON_ERROR_STOP=1 -q "$@"; }
psql -c "ALTER USER postgres PASSWORD '$senha'"
psql -tAc "SELECT 1 FROM pg_database WHERE datname = 'tcc'" | grep -q 1 || psql -c "CREATE DATABASE tcc"
psql -d tcc -f - < src/main/resources/schema.sql
