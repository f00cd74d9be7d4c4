package com.garbelio.fuse.extensions
