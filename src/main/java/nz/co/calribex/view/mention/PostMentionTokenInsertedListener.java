/*
 * Records each inserted mention on a Post: when the view reports a token, its key is parsed as
 * @[type_id], and a Mention with that type, id and the token's display text is appended to the
 * post's mentions. Keys that do not match add nothing.
 */
package nz.co.calribex.view.mention;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.calribex.model.Mention;
import nz.co.calribex.model.Post;

public class PostMentionTokenInsertedListener
    implements MentionTextView.OnTokenInsertedListener {

  private final Post mPost;

  public PostMentionTokenInsertedListener(Post post) {
    mPost = post;
  }

  @Override
  public void onTokenInserted(MentionToken token) {
    final Pattern MENTION_PATTERN = Pattern.compile("^@\\[([a-z]+)_([0-9]+)\\]$");
    Matcher matcher = MENTION_PATTERN.matcher(token.getKey());

    if(matcher.find()) {
      Mention mention = new Mention();
      mention.type = matcher.group(1);
      mention.id = Integer.parseInt(matcher.group(2));
      mention.name = token.getDisplayText();
      mPost.mentions.add(mention);
    }
  }
}
