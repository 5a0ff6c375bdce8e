// Stand-in for the remote user service (not served by any registry, and no such server here): it maps
// user ids to push registration ids from its own data, ouser-registrations.properties, and is offered
// as a bean by OuserStandInConfiguration.
package ody.soa.ouser;

import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.OutputDTO;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import ody.soa.ouser.request.UUserRegistrationRequest;
import ody.soa.ouser.response.UUserRegistrationResponse;

public class UUserRegistrationService {
    private final Properties registrations = new Properties();

    public UUserRegistrationService() {
        try (InputStream in = getClass().getResourceAsStream("/ouser-registrations.properties")) {
            registrations.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public OutputDTO<UUserRegistrationResponse> queryByUserId(CommonInputDTO<UUserRegistrationRequest> input) {
        List<UUserRegistrationResponse.UserVO> users = new ArrayList<>();
        for (Long userId : input.getData().getUserIds()) {
            String registrationId = registrations.getProperty(String.valueOf(userId));
            if (registrationId != null) {
                UUserRegistrationResponse.UserVO user = new UUserRegistrationResponse.UserVO();
                user.setUserId(userId);
                user.setRegistrationId(registrationId);
                users.add(user);
            }
        }
        UUserRegistrationResponse response = new UUserRegistrationResponse();
        response.setData(users);
        OutputDTO<UUserRegistrationResponse> output = new OutputDTO<>();
        output.setData(response);
        return output;
    }
}
