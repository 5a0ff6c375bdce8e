-- The send log of the message part: one row per call to the message center, with the raw request and
-- response (JSON), the outcome (send_result 1 success, 0 failure) and its description.
CREATE TABLE IF NOT EXISTS sms_send_log (
    id             BIGINT       NOT NULL AUTO_INCREMENT PRIMARY KEY,
    node_code      VARCHAR(128) NULL,
    company_id     BIGINT       NULL,
    req            MEDIUMTEXT   NULL,
    res            MEDIUMTEXT   NULL,
    content        VARCHAR(255) NULL,
    send_result    TINYINT      NOT NULL DEFAULT 0,
    create_time_db DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    KEY idx_node_code (node_code)
) DEFAULT CHARSET = utf8mb4;
