#!/usr/bin/env bash
# Starts MariaDB and Redis on this machine (Debian's packages, run as root), creates the database
# third_auth with its user and loads the program's schema and rows from 001_third/src/main/resources/db.
set -euo pipefail
cd "$(dirname "$0")/.."
if ! mysqladmin ping --silent > /dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mysqld_safe > /tmp/mariadb.log 2>&1 &)
    for _ in $(seq 60); do mysqladmin ping --silent > /dev/null 2>&1 && break; sleep 1; done
fi
redis-cli ping > /dev/null 2>&1 || redis-server --daemonize yes --bind 127.0.0.1 --dir /tmp > /dev/null
mysql -e "CREATE DATABASE IF NOT EXISTS third_auth DEFAULT CHARSET utf8mb4;
  CREATE USER IF NOT EXISTS 'third'@'localhost' IDENTIFIED BY 'third';
  CREATE USER IF NOT EXISTS 'third'@'127.0.0.1' IDENTIFIED BY 'third';
  GRANT ALL ON third_auth.* TO 'third'@'localhost';
  GRANT ALL ON third_auth.* TO 'third'@'127.0.0.1';"
cat 001_third/src/main/resources/db/*.sql | mysql third_auth
echo "MariaDB and Redis are up; database third_auth is loaded"
