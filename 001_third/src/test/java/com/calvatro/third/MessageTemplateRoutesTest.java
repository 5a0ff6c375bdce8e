/*
 * Adds a template through editTemplate, then edits or removes it. The result is checked through
 * queryInnerTemplateDetail and the first page of queryMessageTemplatePage. editTemplate without a
 * templateCode creates a template and returns the new code in data; with a code, it changes that
 * template. Each test expects two send-log rows with send_result 1 under its own company id,
 * matching the two write calls made before the check.
 */
package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * editTemplate and removeTemplate through the program, seen back through queryInnerTemplateDetail
 * and queryMessageTemplatePage. Each test works on a template it adds, so the seeded ones stay.
 */
class MessageTemplateRoutesTest extends MessageTestSupport {

    private String addTemplate(long company) throws Exception {
        // The body has no templateCode, so a new template is created. The center's code "0" means
        // success, and data holds the new code.
        JSONObject added = center("/jzt/message/write/editTemplate", Map.of("companyId", company,
                "templateTitle", marker("title"), "templateContent", "Hi ${name}", "templateType", 2));
        assertThat(added.getString("code")).as(added.toJSONString()).isEqualTo("0");
        return added.getString("data");
    }

    private boolean onFirstPage(String templateCode, String title) throws Exception {
        // Matches on both code and title, so the same code under another title doesn't count. Only
        // the first page, asked with an empty body, is searched.
        return pageRows("/jzt/message/read/queryMessageTemplatePage", Map.of()).stream().map(t -> (JSONObject) t)
                .anyMatch(t -> t.getString("templateCode").equals(templateCode) && t.getString("templateTitle").equals(title));
    }

    @Test
    void editedTemplateComesBackFromDetailAndPage() throws Exception {
        long company = newCompanyId();
        String code = addTemplate(company);
        try {
            String title = marker("edited");
            // Only the title is sent. The detail check below shows that content and type keep the
            // values given at creation.
            JSONObject edited = center("/jzt/message/write/editTemplate", Map.of("companyId", company, "templateCode", code, "templateTitle", title));
            assertThat(edited.getString("data")).isEqualTo(code);

            JSONObject detail = center("/jzt/message/read/queryInnerTemplateDetail", Map.of("templateCode", code)).getJSONObject("data");
            assertThat(detail.getString("templateTitle")).isEqualTo(title);
            assertThat(detail.getString("templateContent")).isEqualTo("Hi ${name}");
            assertThat(detail.getInteger("templateType")).isEqualTo(2);
            assertThat(onFirstPage(code, title)).isTrue();
            assertThat(logRows(company)).extracting(MessageTestSupport::sendResult).containsExactly(1, 1);
        } finally {
            // Removal sits in finally, so the template is removed even when an assertion above
            // fails.
            center("/jzt/message/write/removeTemplate", Map.of("companyId", company, "templateCode", code));
        }
    }

    @Test
    void removedTemplateIsGone() throws Exception {
        long company = newCompanyId();
        String code = addTemplate(company);
        // The title is read before removal, so the page check afterwards looks for this exact
        // template.
        String title = center("/jzt/message/read/queryInnerTemplateDetail", Map.of("templateCode", code))
                .getJSONObject("data").getString("templateTitle");

        JSONObject removed = center("/jzt/message/write/removeTemplate", Map.of("companyId", company, "templateCode", code));
        assertThat(removed.getBoolean("data")).isTrue();

        // The detail of a removed template returns code 2001 inside the center's envelope. The
        // program's own code, which call checked, is still "0".
        assertThat(center("/jzt/message/read/queryInnerTemplateDetail", Map.of("templateCode", code)).getString("code"))
                .as("template not found").isEqualTo("2001");
        assertThat(onFirstPage(code, title)).isFalse();
        assertThat(logRows(company)).extracting(MessageTestSupport::sendResult).containsExactly(1, 1);
    }
}
