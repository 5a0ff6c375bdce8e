// Stand-in for the remote user service's request (not served by any registry): the users to look up.
package ody.soa.ouser.request;

import java.util.List;

public class UUserRegistrationRequest {
    private List<Long> userIds;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
