#!/usr/bin/env bash
# MariaDB (Debian's mariadb-server) stands for the MySQL server of server mode (SType 0) in the tests:
# installed if missing and started, then the test database `waiter` and its login waiter/waiter at
# 127.0.0.1 are made afresh, with the data-file tables and seed rows of src/main/sql/Data.sql
# (SQLite's [brackets] become MariaDB's `backticks`; the rest of that text MariaDB takes as it is).
set -euo pipefail
cd "$(dirname "$0")/.."
if ! command -v mariadbd >/dev/null && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server
fi
mysqladmin -uroot status >/dev/null 2>&1 || service mariadb start
mysql -uroot -e "DROP DATABASE IF EXISTS waiter; CREATE DATABASE waiter CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'waiter'@'127.0.0.1' IDENTIFIED BY 'waiter'; GRANT ALL ON waiter.* TO 'waiter'@'127.0.0.1';"
sed 's/\[\([A-Za-z0-9_]*\)\]/`\1`/g' src/main/sql/Data.sql | mysql -uroot --default-character-set=utf8mb4 waiter
