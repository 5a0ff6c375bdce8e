// Stand-in for the remote user service's response (not served by any registry): each user with the
// registration id of its device for app push.
package ody.soa.ouser.response;

import java.util.List;

public class UUserRegistrationResponse {
    private List<UserVO> data;

    public List<UserVO> getData() {
        return data;
    }

    public void setData(List<UserVO> data) {
        this.data = data;
    }

    public static class UserVO {
        private Long userId;
        private String registrationId;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }
    }
}
