// Stand-in for the company library's ICodeMessage (not served by any registry): a code with its message.
package com.calvatro.project.message;

public interface ICodeMessage {
    String getCode();

    String getMessage();
}
