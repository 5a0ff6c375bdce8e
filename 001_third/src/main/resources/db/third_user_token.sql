-- One row a partner app: its credentials, its current token and when that token expires.
CREATE TABLE IF NOT EXISTS third_user_token (
    id                 BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    app_key            VARCHAR(128) NULL,
    app_secret         VARCHAR(128) NULL,
    token              VARCHAR(1024) NULL,
    last_refresh_time  DATETIME     NULL,
    token_expired_time DATETIME     NULL,
    create_userid      BIGINT       NULL,
    create_username    VARCHAR(64)  NULL,
    create_time        DATETIME     NULL,
    create_time_db     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    update_userid      BIGINT       NULL,
    update_username    VARCHAR(64)  NULL,
    update_time        DATETIME     NULL,
    update_time_db     DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    company_id         VARCHAR(64)  NULL,
    is_available       TINYINT      NOT NULL DEFAULT 1,
    is_deleted         TINYINT      NOT NULL DEFAULT 0,
    third_code         VARCHAR(64)  NOT NULL,
    UNIQUE KEY uk_third_code (third_code)
) DEFAULT CHARSET = utf8mb4;
