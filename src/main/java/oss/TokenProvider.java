package oss;

import com.alibaba.sdk.android.oss.ClientException;

// Doc: The Token provider interface, which provides a FederationToken

public interface TokenProvider {

    // Get token
    FederationToken getToken() throws ClientException;
}
