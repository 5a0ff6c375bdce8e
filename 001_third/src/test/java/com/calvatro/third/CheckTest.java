/*
 * Checks that GET /check/ on the running program answers the plain body OK.
 */
package com.calvatro.third;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class CheckTest extends ProgramTestBase {

    @Test
    void checkAnswersOk() {
        assertThat(rest.getForObject("/check/", String.class)).isEqualTo("OK");
    }
}
