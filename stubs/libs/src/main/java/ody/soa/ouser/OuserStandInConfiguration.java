// Stand-in wiring: offers the user-service stand-in as a bean, as the remote service's client would.
package ody.soa.ouser;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class OuserStandInConfiguration {
    @Bean
    public UUserRegistrationService uUserRegistrationService() {
        return new UUserRegistrationService();
    }
}
