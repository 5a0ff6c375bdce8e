-- One row a partner app code, which the token jobs update; the WeChat row's app_key is the
-- official account's app id (third.wechat.app-id) that the /wechat routes look up.
INSERT IGNORE INTO third_user_token (app_key, app_secret, third_code, create_userid, create_username, create_time) VALUES
    ('zyy-app', 'zyy-secret', 'zhiyaoyun', -1, 'system', NOW()),
    ('jzyd-app', 'jzyd-secret', 'jiuzhou', -1, 'system', NOW()),
    ('mdt-app', 'mdt-secret', 'mendiantong', -1, 'system', NOW()),
    ('ls-app', 'ls-secret', 'liansuo', -1, 'system', NOW()),
    ('wx8d3f6a21c4b7e905', '5e1b7c9d2f4a48e6b0c3d8f1a7e2c946', 'duodian_wx_h5', -1, 'system', NOW());
